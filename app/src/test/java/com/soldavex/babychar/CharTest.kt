/*
 * Robolectric tests of character learning: the Home grade list, the character detail screen and
 * the progress saved in MMKV. Each test drives real activities through helpers such as launchApp,
 * tap, follow and bindingAt, and reads results from Robolectric shadows for toasts, text to
 * speech, started activities and the WebView. The privacy flag is set before every test so that
 * the first-run agreement dialog is not shown on the main screen.
 */
package com.soldavex.babychar

import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.soldavex.babychar.databinding.AdapterGradeBinding
import com.soldavex.babychar.other.CharStore
import com.soldavex.babychar.ui.CharDetailActivity
import com.soldavex.babychar.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CharTest {
    @Before
    fun agreed() {
        true.putMMKV(MMKVConstant.yinsi)
    }

    private fun row(main: MainActivity, position: Int) =
        bindingAt(main.findViewById(R.id.rvData), position) as AdapterGradeBinding

    /**
     * A row counts as locked when its text has a left compound drawable, which GradeAdapter sets
     * only for grades above the saved one.
     */
    private fun locked(main: MainActivity, position: Int) =
        row(main, position).tvGrade.compoundDrawables[0] != null

    /**
     * Reads what the most recently created speech engine last spoke, so it follows whichever
     * screen was opened last.
     */
    private fun spoken(): String? =
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    private fun page(activity: CharDetailActivity) = shadowOf(activity.mBinding.webview).lastLoadedUrl

    @Test
    fun gradesUpToSavedOneOpenLaterOnesAreLocked() {
        // The grade must be saved before launch, because the adapter reads it while binding each
        // row.
        1.putMMKV(MMKVConstant.charGrade)
        val main = launchApp()
        assertEquals(CharStore.gradeNames[2], row(main, 2).tvGrade.text.toString())
        assertEquals(listOf(false, false, true, true, true), (0..4).map { locked(main, it) })

        tap(row(main, 3).cardRoot)
        assertEquals("暂未解锁该段位哦！", ShadowToast.getTextOfLatestToast())
        // No activity was queued, so tapping a locked card only shows the toast.
        assertNull(shadowOf(main).nextStartedActivity)

        tap(row(main, 1).cardRoot)
        val detail = follow<CharDetailActivity>(main)
        assertEquals(1, detail.mGrade)
        // Grade 1 is the saved grade but charIndex is unset, which reads as 0, so the page loads
        // the first character of charList2.
        assertEquals("https://www.char-site.example/hanzi/home?text=口", page(detail))
    }

    @Test
    fun learnStepsSpeaksKeepsProgressAndUnlocksNextGrade() {
        // Kept as a controller so the test can later pause and resume the main screen to refresh
        // the Home list.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        tap(row(main, 0).cardRoot)
        val detail = follow<CharDetailActivity>(main)
        val chars = CharStore.getChar(0)
        // The title shows the current index over the list size: index 0 of charList1's twelve
        // characters gives 0/12.
        assertEquals("0/${chars.size}", detail.mBinding.tvTitle.text.toString())
        tap(detail.mBinding.btnRead)
        assertEquals("一", spoken())

        tap(detail.mBinding.btnPrev)
        assertEquals("当前是第一个汉字！", ShadowToast.getTextOfLatestToast())
        tap(detail.mBinding.btnNext)
        assertEquals("https://www.char-site.example/hanzi/home?text=二", page(detail))
        assertEquals("二", spoken())
        // Stepping forward in the saved grade stores the new index, here 1.
        assertEquals(1, MMKVUtil.decodeInt(MMKVConstant.charIndex))
        tap(detail.mBinding.btnPrev)
        assertEquals("一", spoken())
        // Stepping back does not lower the saved progress.
        assertEquals(1, MMKVUtil.decodeInt(MMKVConstant.charIndex))

        // The saved progress brings a new screen back to it.
        val again = Robolectric.buildActivity(CharDetailActivity::class.java, detail.intent).setup().get()
        assertEquals("1/${chars.size}", again.mBinding.tvTitle.text.toString())
        // From index 1, ten taps reach index 11, the last character, and the stored index follows
        // to size minus 1.
        repeat(chars.size - 2) { tap(again.mBinding.btnNext) }
        assertEquals(chars.size - 1, MMKVUtil.decodeInt(MMKVConstant.charIndex))
        // A tap past the last character of the saved grade raises charGrade to 1 and resets
        // charIndex to 0 for the new grade.
        tap(again.mBinding.btnNext)
        assertEquals("当前是最后一个汉字了！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, MMKVUtil.decodeInt(MMKVConstant.charGrade))
        assertEquals(0, MMKVUtil.decodeInt(MMKVConstant.charIndex))
        // Stepping on in the finished grade leaves the next grade's progress alone.
        tap(again.mBinding.btnPrev)
        tap(again.mBinding.btnNext)
        assertEquals(0, MMKVUtil.decodeInt(MMKVConstant.charIndex))

        // Back on the Home tab the next grade is open.
        controller.pause().resume()
        // Running the work queued on the main looper lets the rows rebind after resume before the
        // lock is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, locked(main, 1))

        // Grade 0 is no longer the saved one: it starts at 0 and keeps no progress.
        val old = Robolectric.buildActivity(CharDetailActivity::class.java, detail.intent).setup().get()
        assertEquals("0/${chars.size}", old.mBinding.tvTitle.text.toString())
        tap(old.mBinding.btnNext)
        assertEquals(0, MMKVUtil.decodeInt(MMKVConstant.charIndex))
    }

    @Test
    fun moreOpensDictionaryAndPageScriptsRun() {
        // The intent carries position 0, so grade 0 opens directly without going through the Home
        // list.
        val controller = Robolectric.buildActivity(
            CharDetailActivity::class.java,
            android.content.Intent().putExtra("position", 0)
        ).setup()
        val detail = controller.get()
        tap(detail.mBinding.btnMore)
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The dictionary query carries the character at index 0 of grade 0.
        assertEquals("https://hanyu.sogou.com/result?query=一", intent.getStringExtra("url"))
        tap(detail.mBinding.btnAnimator)
        // The animation button runs its script through evaluateJavascript, while the practice
        // button below loads its script as a URL, so each is read from a different shadow field.
        assertEquals("javascript:handleAnimation()", shadowOf(detail.mBinding.webview).lastEvaluatedJavascript)
        tap(detail.mBinding.btnPrac)
        assertEquals("javascript:resetQuiz()", page(detail))
        // Leaving the screen releases its speech engine.
        controller.destroy()
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown)
    }
}
