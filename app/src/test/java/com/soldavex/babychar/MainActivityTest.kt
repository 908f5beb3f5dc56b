/*
 * Robolectric tests of the main screen: the first-run agreement dialog and its two links,
 * switching between the four tab fragments, and the Profile links. They also check that the
 * agreement and the shown tab come back exactly once after the activity is recreated. Opened pages
 * are read from the url extra of the next started activity through the activity's shadow.
 */
package com.soldavex.babychar

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cytetor.lib.common.ProtocalDF
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.soldavex.babychar.ui.HomeFragment
import com.soldavex.babychar.ui.MathFragment
import com.soldavex.babychar.ui.ProfileFragment
import com.soldavex.babychar.ui.SettingActivity
import com.soldavex.babychar.ui.StoryFragment
import com.soldavex.babychar.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The agreement dialog is found by its fragment tag, giving null when it is not shown.
     */
    private fun protocal(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("protocal") as ProtocalDF?

    private fun openedUrl(activity: MainActivity): String? =
        shadowOf(activity).nextStartedActivity?.getStringExtra("url")

    /** Prints what a screen holds: each shown text. The README's start command shows it. */
    private fun texts(view: View): List<String> = when {
        // A view that is not shown contributes nothing, and neither does anything under it.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun firstRunAgreementThenNoDialog() {
        val first = launchApp()
        println("First screen: " + texts(first.window.decorView))
        val dialog = protocal(first)!!
        println("Agreement dialog: " + texts(dialog.requireDialog().window!!.decorView))
        // A non-cancelable dialog ignores back and outside taps, so the user must agree or cancel.
        assertFalse(dialog.isCancelable)
        assertTrue(dialog.requireDialog().isShowing)
        val title = dialog.binding.tvProtocalTitle.text as Spanned
        // The title holds two clickable spans, the first opening the service page and the second
        // the privacy page.
        val links = title.getSpans(0, title.length, ClickableSpan::class.java)
        links[0].onClick(dialog.binding.tvProtocalTitle)
        assertEquals(WebViewActivity.SERVICE_PAGE, openedUrl(first))
        links[1].onClick(dialog.binding.tvProtocalTitle)
        assertEquals(WebViewActivity.PRIVACY_URL, openedUrl(first))

        // Cancelling closes the main screen and leaves the agreement unsaved.
        tap(dialog.binding.tvCancel)
        assertTrue(first.isFinishing)
        assertFalse(MMKVUtil.decodeBoolean(MMKVConstant.yinsi))

        // Turning the screen rebuilds the agreement instead of adding a second one.
        val second = Robolectric.buildActivity(MainActivity::class.java, first.intent).setup().recreate().get()
        assertEquals(1, second.supportFragmentManager.fragments.count { it is ProtocalDF })
        tap(protocal(second)!!.binding.tvAgree)
        // Agreeing saves yinsi and removes the dialog, so the launch at the end of this test finds
        // none.
        assertTrue(MMKVUtil.decodeBoolean(MMKVConstant.yinsi))
        assertNull(protocal(second))
        assertFalse(second.isFinishing)

        assertNull(protocal(launchApp()))
    }

    @Test
    fun tabsShowOneFragmentAndFollowIndex() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // DialogFragments are filtered out so that only tab fragments are counted.
        val fragments = activity.supportFragmentManager.fragments.filter { it !is DialogFragment }
        assertEquals(0, activity.mCurrentIndex)
        assertTrue(fragments.single() is HomeFragment)

        val tabs = listOf(R.id.tab_home, R.id.tab_math, R.id.tab_story, R.id.tab_profile)
        val kinds = listOf(HomeFragment::class, MathFragment::class, StoryFragment::class, ProfileFragment::class)
        // Visiting tabs out of order, including back to Home, checks that every switch shows only
        // the tapped tab's fragment and hides the rest.
        for (index in listOf(1, 2, 3, 0, 1)) {
            tap(activity.findViewById(tabs[index]))
            assertEquals(index, activity.mCurrentIndex)
            for (fragment in activity.supportFragmentManager.fragments.filter { it !is DialogFragment }) {
                assertEquals(kinds[index].isInstance(fragment), fragment.isVisible)
            }
        }
        val math = activity.supportFragmentManager.fragments.filterIsInstance<MathFragment>().single()
        // Tapping another tab hides the maths fragment rather than removing it, which its mHidden
        // flag shows.
        assertFalse(math.mHidden)
        tap(activity.findViewById(R.id.tab_story))
        assertTrue(math.mHidden)

        // Turning the screen keeps the shown tab and its fragment, without a second copy.
        val turned = controller.recreate().get()
        // Story, index 2, was the last tab tapped, and after recreation it is the only visible
        // fragment.
        assertEquals(2, turned.mCurrentIndex)
        assertEquals(listOf(false, false, true, false), turned.supportFragmentManager.fragments
            .filter { it !is DialogFragment }.map { it.isVisible })
    }

    @Test
    fun profileOpensPrivacyTermsAndSettings() {
        val activity = launchApp()
        tap(activity.findViewById(R.id.tab_profile))
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        tap(profile.mBinding.tvYinsi)
        assertEquals(WebViewActivity.PRIVACY_URL, openedUrl(activity))
        tap(profile.mBinding.tvService)
        assertEquals(WebViewActivity.SERVICE_PAGE, openedUrl(activity))
        tap(profile.mBinding.tvSetting)
        // Settings is checked by the started activity's class name only.
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
