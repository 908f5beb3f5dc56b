/*
 * Lists number strings as text cards and reports taps through the caller's ItemCall. The adapter
 * itself does no navigation, so the caller decides what a tap means.
 */
package com.soldavex.babychar.other

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldavex.babychar.databinding.AdapterNumberBinding
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder

class NumberAdapter(val mCon: Context, mData: MutableList<String>?, val call: ItemCall) :
    CommonViewBindingAdapter<String, AdapterNumberBinding>(mCon, mData, true) {
    /**
     * itemClick has an empty default body, so an implementer overrides it only when it needs to
     * react to taps.
     */
    interface ItemCall {
        fun itemClick(position: Int){}
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdapterNumberBinding {
        return AdapterNumberBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: ViewBindingHolder, data: String, position: Int) {
        val p = holder.getmViewBinding() as AdapterNumberBinding
        p.cardRoot.text = data
        // The listener captures the position from when the card was bound and passes that value to
        // the callback.
        p.cardRoot.setOnClickListener {
            call.itemClick( position)
        }
    }
}
