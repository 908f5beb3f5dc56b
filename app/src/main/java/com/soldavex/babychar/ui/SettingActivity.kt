/*
 * Shows the settings screen, where two rows open the about and feedback screens and three switches
 * each mirror one boolean voice flag kept in MMKV. Each switch is loaded from storage in initView,
 * and each toggle writes the new state straight back under the same key. Other screens that read
 * these keys, such as the story detail screen's storyVoice check, see the change the next time
 * they read it.
 */
package com.soldavex.babychar.ui

import android.content.Intent
import android.os.Bundle
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.ActivitySettingBinding
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.localdata.putMMKV
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ClickUtil

class SettingActivity : BaseViewModelActivity<ActivitySettingBinding>() {
    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvTitle.setText(R.string.setting)
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvAboutus.setOnClickListener {
            // Both navigation taps are gated by ClickUtil.canClick, and a tap it rejects starts no
            // screen.
            if (ClickUtil.canClick()) {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }
        }
        mBinding.tvFeed.setOnClickListener {
            if (ClickUtil.canClick()) {
                startActivity(Intent(this, FeedBackActivity::class.java))
            }
        }

        // The checked state is set before the listener is attached, so loading the stored value
        // does not write it back.
        mBinding.scMain.isChecked=MMKVUtil.decodeBooleanTrue(MMKVConstant.mainVoice)
        mBinding.scMain.setOnCheckedChangeListener { _, b ->
            b.putMMKV(MMKVConstant.mainVoice)
        }

        mBinding.scMath.isChecked=MMKVUtil.decodeBoolean(MMKVConstant.mathVoice)
        mBinding.scMath.setOnCheckedChangeListener { _, b ->
            b.putMMKV(MMKVConstant.mathVoice)
        }

        mBinding.scStory.isChecked=MMKVUtil.decodeBoolean(MMKVConstant.storyVoice)
        mBinding.scStory.setOnCheckedChangeListener { _, b ->
            b.putMMKV(MMKVConstant.storyVoice)
        }
    }

    override fun setBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

}
