/*
 * Shows math levels as coloured cards whose colour and label come from MathStore, looked up with
 * the one-based level number. Each card is unlocked or locked by comparing its position with the
 * highest grade saved in MMKV under mathGrade. Unlocked cards open MathDetailActivity with that
 * position. Locked cards show a lock icon and a toast instead.
 */
package com.soldavex.babychar.other

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldavex.babychar.R
import com.soldavex.babychar.databinding.AdapterGradeBinding
import com.soldavex.babychar.ui.MathDetailActivity
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder
import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import com.cytetor.lib.util.ColorUtil
import com.cytetor.lib.util.ResourcesUtils
import com.cytetor.lib.util.ToastUtil

class MathAdapter(mCon: Context, mData: MutableList<String>?) : CommonViewBindingAdapter<String, AdapterGradeBinding>(mCon, mData,true){
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdapterGradeBinding {
        return AdapterGradeBinding.inflate(inflater,container,false)
    }

    override fun convert(holder: ViewBindingHolder, data: String, position: Int) {
        var p = holder.getmViewBinding() as AdapterGradeBinding
        // MathStore is indexed from one, so position 0 reads the entry for level 1.
        p.cardRoot.setCardBackgroundColor(ColorUtil.parseColor(MathStore.getAcademyColor(position + 1)))
        p.tvGrade.text = MathStore.getAcademyName(position + 1)
        // The saved grade counts from zero, so a stored value of 2 unlocks positions 0, 1 and 2.
        // Both branches set the drawable and the listener, so a rebound holder carries over
        // neither the lock icon nor the other branch's click action.
        if (position <= MMKVUtil.decodeInt(MMKVConstant.mathGrade)){
            p.tvGrade.setLeftDrawable(null)
            p.cardRoot.setOnClickListener {
                MathDetailActivity.forward(mCtx, position)
            }
        }else{
            p.tvGrade.setLeftDrawable(ResourcesUtils.getDrawable(R.drawable.ic_baseline_lock_24))
            p.cardRoot.setOnClickListener {
                ToastUtil.showToast("暂未解锁该段位哦！")
            }
        }
    }
}
