/*
 * Tests the feedback flow against a MockWebServer bound to the port of the URL named by a system
 * property. It covers the form's checks and closing, the loading dialog on a failed call, the
 * order of the launch helper's callbacks, and the headers and logging of the two Retrofit
 * services. The server is started before each test and shut down after it; one test shuts it down
 * early so that the call fails.
 */
package com.soldavex.babychar

import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.network.RetrofitManager
import com.cytetor.lib.network.intcepter.LogIntercepter
import com.cytetor.lib.network.launch
import com.soldavex.babychar.other.MainVM
import com.soldavex.babychar.ui.FeedBackActivity
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/** The feedback server is played on this machine, where the build's setting points it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val server = MockWebServer()

    /**
     * Taking the port from the property makes RetrofitManager's requests land on this server; if
     * the property is unset, !! throws during setup.
     */
    @Before
    fun start() = server.start(HttpUrl.get(System.getProperty(RetrofitManager.FEEDBACK_URL_SETTING)!!).port())

    @After
    fun stop() = server.shutdown()

    @Test
    fun formNeedsBothFieldsAndOnlyOneCloses() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val form = activity.mBinding
        form.etContract.setText("13800000000")
        // Content of only spaces is refused like empty content, so the toast appears and no
        // request is sent.
        form.etContent.setText("   ")
        tap(form.btnSubmit)
        assertEquals(activity.getString(R.string.form_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)

        // A reply of 0 is not success: the loading dialog closes but the form stays open.
        server.enqueue(MockResponse().setBody("0"))
        form.etContent.setText("字再大一点")
        tap(form.btnSubmit)
        val loading = ShadowDialog.getLatestDialog()
        idleUntil { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertFalse(activity.isFinishing)
        // The body is form-encoded, with the content field percent-encoded as UTF-8 and fields in
        // content, contract order.
        assertEquals("content=%E5%AD%97%E5%86%8D%E5%A4%A7%E4%B8%80%E7%82%B9&contract=13800000000",
            server.takeRequest().body.readUtf8())

        // Only a reply of 1 finishes the activity and shows the success toast.
        server.enqueue(MockResponse().setBody("1"))
        tap(form.btnSubmit)
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedCallHidesLoadingAndKeepsTheForm() {
        // Shutting the server down first makes the request fail to connect, so the submit goes
        // through the error path.
        server.shutdown()
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.mBinding.etContent.setText("a")
        activity.mBinding.etContract.setText("b")
        tap(activity.mBinding.btnSubmit)
        val loading = ShadowDialog.getLatestDialog()
        idleUntil { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun launchReportsErrorsAndAlwaysCompletes() {
        val vm = MainVM()
        val seen = mutableListOf<String>()
        // idleUntil waits for four entries: the error message and completion from the throwing
        // launch, and ran plus completion from the other, so completion is reported even when the
        // block throws.
        vm.launch({ throw IOException("down") }, { seen += "error ${it.message}" }, { seen += "complete" })
        vm.launch({ seen += "ran" }, { seen += "error" }, { seen += "complete" })
        idleUntil { seen.size == 4 }
        assertEquals(listOf("complete", "error down", "ran", "complete"), seen)
    }

    @Test
    fun servicesSendTokenAndLogThroughTheirBaseUrl() {
        "t0k3n".putMMKV(MMKVConstant.token)
        server.enqueue(MockResponse().setBody("1"))
        // runBlocking calls the suspend function directly, outside any ViewModel, so only the
        // service and its interceptors are checked.
        assertEquals("1", runBlocking { RetrofitManager.serviceSetting.feedback("a", "b") })
        val request = server.takeRequest()
        assertEquals("/feedback", request.path)
        // The stored token travels as a header, and the log check shows the response line was
        // written under the interceptor's tag.
        assertEquals("t0k3n", request.getHeader("token"))
        assertTrue(ShadowLog.getLogsForTag(LogIntercepter.TAG).any { it.msg.startsWith("<-- 200") })

        // The other service reaches its own host; this machine plays its proxy.
        System.setProperty("http.proxyHost", server.hostName)
        System.setProperty("http.proxyPort", server.port.toString())
        try {
            server.enqueue(MockResponse().setBody("1"))
            "".putMMKV(MMKVConstant.token)
            runBlocking { RetrofitManager.service.feedback("a", "b") }
            val proxied = server.takeRequest()
            assertEquals("POST http://www.service.example/feedback HTTP/1.1", proxied.requestLine)
            // With an empty stored token, no token header is sent at all.
            assertNull(proxied.getHeader("token"))
        } finally {
            // Clearing the properties in finally keeps the proxy from reaching later tests in the
            // same JVM.
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
    }
}
