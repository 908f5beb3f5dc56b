/*
 * Shows a dialog that cannot be cancelled and carries the agreement notice with two tappable
 * titles, plus agree and cancel buttons. initLoad builds the styled text through initXieyiSpan and
 * wires the buttons. Taps on each title and on agree go to a ProtocalCall, which is either the one
 * passed in or the host activity. Cancel finishes the whole host activity.
 */
package com.cytetor.lib.common

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cytetor.lib.core.BaseViewModelDF
import com.cytetor.lib.databinding.DfFirstProtocalBinding
import com.cytetor.lib.util.ColorUtil

class ProtocalDF(private val callback: ProtocalCall? = null): BaseViewModelDF<DfFirstProtocalBinding>() {
    // Rebuilt by the fragment manager without arguments (rotation, process restart), the dialog
    // answers to its host activity.
    val call: ProtocalCall get() = callback ?: requireActivity() as ProtocalCall

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DfFirstProtocalBinding {
        return DfFirstProtocalBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // With this off, neither the back key nor a touch outside closes the dialog, so the user
        // must press agree or cancel.
        isCancelable = false
        binding.tvProtocalTitle.text = initXieyiSpan()
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
        binding.tvProtocalTitle.movementMethod = LinkMovementMethod.getInstance()

        binding.tvAgree.setOnClickListener {
            call.agree()
        }
        binding.tvCancel.setOnClickListener {
            requireActivity().finish()
        }
    }

    fun initXieyiSpan(): SpannableString {
        val xieyiText = "请充分阅读并理解《用户服务协议》和《隐私政策》"
        val msp = SpannableString(xieyiText)
        val colorSpan = ForegroundColorSpan(ColorUtil.parseColor("#FF0574EC"))
        val xieyiSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除链接下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                call.xieyiCall()
            }
        }
        // Offsets 8 to 16 (end exclusive) cover the first bracketed title, brackets included, and
        // 17 to 23 cover the second. If the sentence changes, both ranges must be recounted.
        msp.setSpan(colorSpan, 8, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        msp.setSpan(RelativeSizeSpan(1.2f), 8, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        msp.setSpan(xieyiSpan, 8, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val yinsiSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除链接下划线
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                call.yinsiCall()
            }
        }
        // A new span object is needed here, because setting the same span object a second time on
        // a Spannable moves it instead of adding a copy.
        msp.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        msp.setSpan(RelativeSizeSpan(1.2f), 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        msp.setSpan(yinsiSpan, 17, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return msp
    }

    /**
     * xieyiCall answers the first title, yinsiCall the second, and agree the agree button.
     */
    interface ProtocalCall {
        fun xieyiCall()
        fun yinsiCall()

        fun agree()
    }
}
