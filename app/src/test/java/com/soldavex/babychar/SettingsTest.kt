/*
 * Robolectric tests of the settings screen. The three voice switches start from values stored
 * through MMKVUtil, and each tap stores the opposite value. A second, newly built screen then
 * shows the stored values. The feedback and about rows start their own screens, which the tests
 * check through the started intent.
 */
package com.soldavex.babychar

import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.soldavex.babychar.ui.AboutUsActivity
import com.soldavex.babychar.ui.FeedBackActivity
import com.soldavex.babychar.ui.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Each call builds a new SettingActivity through its whole lifecycle, so its switches are read
     * from storage again.
     */
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun switchesRestoreAndStoreVoices() {
        true.putMMKV(MMKVConstant.mathVoice)
        val activity = settings()
        assertEquals("设置", activity.mBinding.includeToolbar.tvTitle.text.toString())
        // The main voice is on until stored off; the others are off until stored on.
        assertEquals(listOf(true, true, false),
            listOf(activity.mBinding.scMain, activity.mBinding.scMath, activity.mBinding.scStory).map { it.isChecked })

        // tap() resets ClickUtil's last click first, so three taps in a row are not dropped as
        // repeats.
        tap(activity.mBinding.scMain)
        tap(activity.mBinding.scMath)
        tap(activity.mBinding.scStory)
        // Main is read with decodeBooleanTrue and the others with decodeBoolean, matching the
        // different defaults in the comment above.
        assertFalse(MMKVUtil.decodeBooleanTrue(MMKVConstant.mainVoice))
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.mathVoice))
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.storyVoice))
        // A fresh screen shows [false, false, true], which proves the taps reached storage and not
        // only the first screen's views.
        assertEquals(listOf(false, false, true),
            settings().mBinding.let { listOf(it.scMain, it.scMath, it.scStory) }.map { it.isChecked })

        tap(activity.mBinding.tvFeed)
        assertEquals(FeedBackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutUsShowsManifestVersion() {
        val activity = settings()
        tap(activity.mBinding.tvAboutus)
        // follow() builds the activity from the intent the tap started, so the about screen gets
        // exactly the extras the settings screen sent.
        val about = follow<AboutUsActivity>(activity)
        assertEquals("关于我们", about.mBinding.includeToolbar.tvTitle.text.toString())
        assertEquals("当前版本：1.0.0", about.mBinding.tvVersion.text.toString())
    }
}
