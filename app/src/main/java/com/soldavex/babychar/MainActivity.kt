/*
 * Runs as a tab host: the base onCreate inflates the binding, then initToolbar and initView set up
 * the status bar and the bottom bar. Tab fragments enter fl_container under the tags tab0 to tab3
 * on first display and are afterwards only shown or hidden; those tags, and protocal for the
 * agreement dialog, let instances restored after a recreation be reused.
 */
package com.soldavex.babychar

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.soldavex.babychar.databinding.ActivityMainBinding
import com.soldavex.babychar.ui.HomeFragment
import com.soldavex.babychar.ui.MathFragment
import com.soldavex.babychar.ui.ProfileFragment
import com.soldavex.babychar.ui.StoryFragment
import com.soldavex.babychar.ui.WebViewActivity
import com.cytetor.lib.common.ProtocalDF
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil

/**
 * Four tabs in one container: Home (0), Math (1), Story (2) and Profile (3). Until the user has
 * agreed, the first-run agreement shows on top.
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding>(), ProtocalDF.ProtocalCall {
    /** The index of the shown tab. */
    var mCurrentIndex = 0
    /** The four tabs; after a recreation, the ones the fragment manager restored. */
    private val fragments: List<Fragment> by lazy {
        // Tag lookups let a restored tab replace its new instance, so no second copy is ever
        // added; on first start every lookup misses.
        listOf(HomeFragment(), MathFragment(), StoryFragment(), ProfileFragment())
            .mapIndexed { i, fragment -> supportFragmentManager.findFragmentByTag("tab$i") ?: fragment }
    }
    private var protocalDF: ProtocalDF? = null

    override fun setBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val tabs = listOf(R.id.tab_home, R.id.tab_math, R.id.tab_story, R.id.tab_profile)
        mBinding.bottomNav.setOnItemSelectedListener {
            // indexOf maps the menu item to its tab index; returning true keeps the item selected.
            showTab(tabs.indexOf(it.itemId))
            true
        }
        // Picks the tab that was visible before a recreation; on first start none is added, so -1
        // becomes 0 and Home shows.
        showTab(fragments.indexOfFirst { it.isAdded && !it.isHidden }.coerceAtLeast(0))
        if (!MMKVUtil.decodeBoolean(MMKVConstant.yinsi)) {
            // Reuses a dialog restored by the fragment manager instead of showing a second one.
            protocalDF = supportFragmentManager.findFragmentByTag("protocal") as ProtocalDF?
                ?: ProtocalDF(this).also { it.show(supportFragmentManager, "protocal") }
        }
    }

    /** Shows the tab at index and hides the others. */
    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                if (!fragment.isAdded) {
                    // Added only on first display, so tabs never chosen are never attached to the
                    // container.
                    transaction.add(R.id.fl_container, fragment, "tab$i")
                }
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        mCurrentIndex = index
        transaction.commit()
    }

    override fun xieyiCall() {
        WebViewActivity.forward(this, WebViewActivity.SERVICE_PAGE)
    }

    override fun yinsiCall() {
        WebViewActivity.forward(this, WebViewActivity.PRIVACY_URL)
    }

    override fun agree() {
        // Storing the flag makes the check in initView skip the dialog on later starts.
        true.putMMKV(MMKVConstant.yinsi)
        protocalDF?.dismiss()
    }
}
