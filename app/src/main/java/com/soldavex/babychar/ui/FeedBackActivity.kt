/*
 * Collects feedback text and a contact entry, sends both through MainVM, and closes the screen
 * once the feedresult LiveData reports "1". The observer is registered before the submit listener.
 * Any result hides the loading indicator that submitting shows.
 */
package com.soldavex.babychar.ui

import android.os.Bundle
import android.text.TextUtils
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.ActivityFeedBackBinding
import com.soldavex.babychar.other.MainVM
import com.cytetor.lib.core.BaseViewModelActivity
import com.cytetor.lib.statusbar.StatusBarUtil
import com.cytetor.lib.util.ToastUtil

class FeedBackActivity : BaseViewModelActivity<ActivityFeedBackBinding>() {
    /**
     * Built straight from the default factory instead of through a ViewModelProvider, so the
     * instance is not kept in the activity's ViewModelStore.
     */
    val vm: MainVM by lazy { defaultViewModelProviderFactory.create(MainVM::class.java) }
    override fun setBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {
        StatusBarUtil.setSinkStatusBar(this, true)
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvTitle.setText(R.string.setting_back)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setSinkStatusBar(this, true)
        vm.feedresult.observe(this, {
            hideLoading()
            // Any other value only hides loading and leaves the form open for another attempt.
            if (it == "1") {
                ToastUtil.showToast("提交成功！")
                finish()
            }
        })
        mBinding.btnSubmit.setOnClickListener {
            val content = mBinding.etContent.text.toString().trim()
            val contract = mBinding.etContract.text.toString().trim()
            // Both fields are trimmed first, so input made only of whitespace counts as empty.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(contract)) {
                ToastUtil.showToast(R.string.form_empty)
            } else {
                showLoading()
                vm.feedback(content, contract)
            }

        }
    }
}
