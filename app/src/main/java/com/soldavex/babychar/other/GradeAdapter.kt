/*
 * Shows one card per grade, coloured and named from CharStore by position rather than from the
 * item's own data. Cards up to the saved charGrade open CharDetailActivity for their position;
 * later ones carry a lock icon and only show a toast.
 */
package com.soldavex.babychar.other

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.AdapterGradeBinding
import com.soldavex.babychar.ui.CharDetailActivity
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.util.ColorUtil
import com.cytetor.lib.util.ResourcesUtils
import com.cytetor.lib.util.ToastUtil

/**
 * Character grades. The item position is the 0-based grade that CharDetailActivity opens.
 */
class GradeAdapter(mCon: Context, mData: MutableList<String>?) : CommonViewBindingAdapter<String, AdapterGradeBinding>(mCon, mData, true) {
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdapterGradeBinding {
        return AdapterGradeBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: ViewBindingHolder, data: String, position: Int) {
        val p = holder.getmViewBinding() as AdapterGradeBinding
        // position indexes CharStore's lists directly, so the adapter must not hold more items
        // than CharStore has grades, or binding throws IndexOutOfBoundsException.
        p.cardRoot.setCardBackgroundColor(ColorUtil.parseColor(CharStore.gradeColors[position]))
        p.tvGrade.text = CharStore.gradeNames[position]
        // Every grade up to and including the saved charGrade opens.
        if (position <= MMKVUtil.decodeInt(MMKVConstant.charGrade)) {
            // Both branches set the drawable and the listener, so a recycled holder never keeps
            // the previous item's lock state.
            p.tvGrade.setLeftDrawable(null)
            p.cardRoot.setOnClickListener {
                CharDetailActivity.forward(mCtx, position)
            }
        } else {
            // With charGrade saved as 1, positions 2 and above land here; with nothing saved,
            // decodeInt gives 0 and every grade after the first is locked.
            p.tvGrade.setLeftDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_lock_24))
            p.cardRoot.setOnClickListener {
                ToastUtil.showToast("暂未解锁该段位哦！")
            }
        }
    }
}
