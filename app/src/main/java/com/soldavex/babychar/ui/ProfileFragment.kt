/*
 * Profile screen with three tappable rows: the privacy and service rows open WebViewActivity with
 * a page constant, and the settings row starts SettingActivity.
 */
package com.soldavex.babychar.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import com.soldavex.babychar.databinding.FragmentProfileBinding
import com.cytetor.lib.core.BaseViewModelFragment

class ProfileFragment : BaseViewModelFragment<FragmentProfileBinding>() {

    /**
     * requireContext runs only when a row is tapped, so the fragment must still be attached at
     * that moment.
     */
    override fun initView() {
        // Opens a full URL in WebViewActivity.
        mBinding.tvYinsi.setOnClickListener {
            WebViewActivity.forward(
                requireContext(),
                WebViewActivity.PRIVACY_URL
            )
        }
        mBinding.tvService.setOnClickListener {
            // Passes a bare file name, so how it resolves depends on WebViewActivity.
            WebViewActivity.forward(requireContext(), WebViewActivity.SERVICE_PAGE)
        }
        mBinding.tvSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

    }

    override fun getData() {

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

}
