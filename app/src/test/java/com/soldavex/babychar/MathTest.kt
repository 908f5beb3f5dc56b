/*
 * Tests the maths practice: the Math tab's grade list and locks, answering with the on-screen
 * keypad, progress saved per grade, the stored answers of sample questions, and the voice toggle.
 * Detail screens are opened directly with a grade extra, and keypad keys are tapped by label
 * through their positions in the number list.
 */
package com.soldavex.babychar

import android.content.Intent
import android.widget.TextView
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.soldavex.babychar.databinding.AdapterGradeBinding
import com.soldavex.babychar.other.MathStore
import com.soldavex.babychar.ui.MathDetailActivity
import com.soldavex.babychar.ui.MathFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MathTest {

    /**
     * Returns the controller so a test can later destroy the activity; open keeps only the
     * activity.
     */
    private fun start(grade: Int) =
        Robolectric.buildActivity(
            MathDetailActivity::class.java,
            Intent().putExtra(MathDetailActivity.GRADE, grade)
        ).setup()

    private fun open(grade: Int): MathDetailActivity = start(grade).get()

    /** Taps keypad keys by label. */
    private fun keys(activity: MathDetailActivity, vararg labels: String) {
        // Labels in the keypad's list order; a label's index is the row tapped, so this list must
        // match the keypad's layout.
        val numbers = listOf("1", "2", "3", "4", "5", "6", "7", "8", "✖️", "9", "0", "✅")
        for (label in labels) {
            tap(bindingAt(activity.mBinding.rvNumber, numbers.indexOf(label)).root)
        }
    }

    /**
     * Each child of llAnswer is one answer box, one per digit of the expected answer.
     */
    private fun boxes(activity: MathDetailActivity) = (0 until activity.mBinding.llAnswer.childCount)
        .map { (activity.mBinding.llAnswer.getChildAt(it) as TextView).text.toString() }

    @Test
    fun mathTabShowsGradesAndLocksLaterOnes() {
        true.putMMKV(MMKVConstant.yinsi)
        val main = launchApp()
        tap(main.findViewById(R.id.tab_math))
        val math = main.supportFragmentManager.fragments.filterIsInstance<MathFragment>().single()
        val list = math.mBinding.rvData
        for (position in 0..4) {
            val row = bindingAt(list, position) as AdapterGradeBinding
            // Grade names and colours are looked up one-based, so list position 0 shows academy 1.
            assertEquals(MathStore.getAcademyName(position + 1), row.tvGrade.text.toString())
            assertEquals(
                android.graphics.Color.parseColor(MathStore.getAcademyColor(position + 1)),
                row.cardRoot.cardBackgroundColor.defaultColor
            )
            // Only position 0 is open, because no maths grade has been saved in this test.
            assertEquals(position > 0, row.tvGrade.compoundDrawables[0] != null)
        }
        tap((bindingAt(list, 1) as AdapterGradeBinding).cardRoot)
        assertEquals("暂未解锁该段位哦！", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        tap((bindingAt(list, 0) as AdapterGradeBinding).cardRoot)
        assertEquals(0, follow<MathDetailActivity>(main).mGrade)
    }

    @Test
    fun practiceChecksAnswersAndSavesProgress() {
        val activity = open(0)
        // Grade 0 starts at its first question and the title counts from 1, unlike the character
        // screen's count from 0.
        assertEquals("1+1 = ", activity.mBinding.tvAnswer.text.toString())
        assertEquals("1/40", activity.mBinding.tvTitle.text.toString())
        assertEquals(listOf(""), boxes(activity))

        keys(activity, "1")
        assertEquals(listOf("1"), boxes(activity))
        // The cross key clears the entered digits.
        keys(activity, "✖️")
        assertEquals(listOf(""), boxes(activity))
        keys(activity, "1", "✅")
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast())
        // Digits past the answer's length leave the boxes as they are, and the answer is wrong.
        keys(activity, "✖️", "2", "2")
        assertEquals(listOf("2"), boxes(activity))
        keys(activity, "✅")
        // A wrong answer leaves the question and the title unchanged.
        assertEquals("1/40", activity.mBinding.tvTitle.text.toString())

        keys(activity, "✖️", "2", "✅")
        assertEquals("2/40", activity.mBinding.tvTitle.text.toString())
        assertEquals("1+2 = ", activity.mBinding.tvAnswer.text.toString())
        // mathindex stores the zero-based index of the current question, so index 1 shows as 2/40.
        assertEquals(1, MMKVUtil.decodeInt(MMKVConstant.mathindex))
    }

    @Test
    fun lastAnswerUnlocksNextGradeOnlyForSavedGrade() {
        (MathStore.mathList2.size - 1).putMMKV(MMKVConstant.mathindex)
        // Grade 1 is not the saved grade: it starts at its first question and saves nothing.
        val other = open(1)
        assertEquals("1/40", other.mBinding.tvTitle.text.toString())

        1.putMMKV(MMKVConstant.mathGrade)
        val activity = open(1)
        // As the saved grade, grade 1 resumes at the stored last index, shown one-based as 40/40,
        // with two boxes for a two-digit answer.
        assertEquals("40/40", activity.mBinding.tvTitle.text.toString())
        assertEquals(listOf("", ""), boxes(activity))
        keys(activity, "1", "5", "✅")
        assertEquals("回答正确，没有更多了", ShadowToast.getTextOfLatestToast())
        // Answering the last question of the saved grade raises mathGrade by one and resets
        // mathindex to 0.
        assertEquals(2, MMKVUtil.decodeInt(MMKVConstant.mathGrade))
        assertEquals(0, MMKVUtil.decodeInt(MMKVConstant.mathindex))
    }

    @Test
    fun storedAnswersAreTheExpressionsValues() {
        // Each triple holds a grade, an expression as stored in the question's second
        // comma-separated field, and its value; here % divides and binds before minus, so
        // 28-8%2-10 is 28-4-10, which is 14.
        val questions = listOf(
            Triple(3, "1*2", "2"), Triple(3, "20%4", "5"), Triple(3, "16%2", "8"),
            Triple(4, "85%5", "17"), Triple(5, "28-8%2-10", "14")
        )
        for ((grade, expression, value) in questions) {
            // The question is found by its expression; saving its grade and index as current makes
            // the screen open on it.
            val index = MathStore.mathList[grade].indexOfFirst { it.split(",")[1] == expression }
            grade.putMMKV(MMKVConstant.mathGrade)
            index.putMMKV(MMKVConstant.mathindex)
            val activity = open(grade)
            assertEquals("$expression = ", activity.mBinding.tvAnswer.text.toString())
            keys(activity, *value.map { it.toString() }.toTypedArray(), "✅")
            // A correct answer moves the stored index on by one.
            assertEquals(index + 1, MMKVUtil.decodeInt(MMKVConstant.mathindex))
        }
    }

    @Test
    fun voiceToggleStoresAndSpeaks() {
        val controller = start(0)
        val activity = controller.get()
        // The speech engine read here is the last one created, which is the one this screen made
        // on setup.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Turning voice on stores the choice and reads the current question aloud, with the
        // operator spoken as a word.
        tap(activity.mBinding.ivVoice)
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.mathVoice))
        assertEquals("1加上1 等于 ", tts.lastSpokenText)
        // With the voice on, a wrong answer's tip is spoken instead of shown.
        keys(activity, "3", "✅")
        assertEquals("回答错误", tts.lastSpokenText)
        tap(activity.mBinding.ivVoice)
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.mathVoice))
        // Turning voice off stops speech in progress, and destroying the screen then shuts the
        // engine down.
        assertTrue(tts.isStopped)
        controller.destroy()
        assertTrue(tts.isShutdown)
    }
}
