/*
 * Tests of WebViewActivity. It loads the url extra and shows the page title in its toolbar after a
 * successful load. SERVICE_PAGE maps to a bundled asset. The back key goes back in the page
 * history while there is history, and otherwise finishes the activity.
 */
package com.soldavex.babychar

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import com.soldavex.babychar.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private fun open(url: String) =
        Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("url", url)).setup().get()

    /**
     * Only the ACTION_DOWN event is sent, straight to onKeyDown, and its Boolean result is
     * returned.
     */
    private fun back(activity: WebViewActivity) =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun loadsUrlOrAssetShowsTitleAndWalksBack() {
        val page = open("https://www.host.example/a.html")
        val web = shadowOf(page.webView)
        assertEquals("https://www.host.example/a.html", web.lastLoadedUrl)
        // The page loads again, this time reporting success to the activity's client.
        web.performSuccessfulPageLoadClientCallbacks()
        page.webView!!.loadUrl(web.lastLoadedUrl)
        // Running the main looper lets the client callbacks from the load reach the toolbar before
        // the title is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.webView!!.title, page.mBinding.toolbar.tvTitle.text.toString())

        val terms = open(WebViewActivity.SERVICE_PAGE)
        assertEquals("file:///android_asset/fuwu.html", shadowOf(terms.webView).lastLoadedUrl)
        // The asset must exist in the package and contain this title, or open() throws or the
        // check fails.
        assertTrue(terms.assets.open("fuwu.html").reader().readText().contains("<title>用户服务协议</title>"))

        // With history, back returns true, calls goBack once and keeps the activity open. Without
        // history, the same key finishes it.
        web.setCanGoBack(true)
        assertTrue(back(page))
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        web.setCanGoBack(false)
        back(page)
        assertTrue(page.isFinishing)
    }
}
