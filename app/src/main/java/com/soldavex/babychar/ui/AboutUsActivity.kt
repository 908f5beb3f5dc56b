/*
 * Shows the about screen: the toolbar gets the about-us title string, and a label is filled with
 * the app's version name, read through DevicesUtil, after a fixed prefix.
 */
package com.soldavex.babychar.ui

import android.os.Bundle
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.ActivityAboutUsBinding
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.DevicesUtil

class AboutUsActivity : BaseViewModelActivity<ActivityAboutUsBinding>() {
    override fun setBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)
        // The version text is set once, when the view is initialised, and is not refreshed
        // afterwards.
        mBinding.tvVersion.text = "当前版本：${DevicesUtil.getVersionName()}"
    }

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvTitle.setText(R.string.setting_aboutus)
    }
}
