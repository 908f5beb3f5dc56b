/*
 * Gives screens a binding-first setup and one shared blocking progress dialog.
 */
package com.cytetor.lib.core

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's view binding, then sets up its toolbar and its views, in that order.
 */
abstract class BaseViewModelActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mBinding: VB

    /**
     * Built on first use and not cancelable, so back presses and outside touches leave it up until
     * hideLoading dismisses it.
     */
    private val loading: Dialog by lazy {
        Dialog(this).apply {
            setContentView(ProgressBar(this@BaseViewModelActivity))
            setCancelable(false)
        }
    }

    abstract fun setBinding(): VB

    abstract fun initToolbar()

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so layoutInflater is ready, and before setContentView, which
        // needs the root.
        mBinding = setBinding()
        setContentView(mBinding.root)
        initToolbar()
        initView(savedInstanceState)
    }

    fun showLoading() {
        loading.show()
    }

    fun hideLoading() {
        loading.dismiss()
    }
}
