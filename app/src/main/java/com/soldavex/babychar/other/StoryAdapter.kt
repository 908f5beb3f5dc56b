/*
 * Lists StoryEntity items as numbered title cards. A tap opens StoryDetailActivity for the tapped
 * story, so the detail screen works from the story's id rather than its place in the list.
 */
package com.soldavex.babychar.other

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldavex.babychar.databinding.AdapterNovelBinding
import com.soldavex.babychar.ui.StoryDetailActivity
import com.cytetor.lib.StoryEntity
import com.cytetor.lib.core.baseadapter.base.CommonViewBindingAdapter
import com.cytetor.lib.core.baseadapter.base.ViewBindingHolder

class StoryAdapter(mCon: Context, mData: MutableList<StoryEntity>?) : CommonViewBindingAdapter<StoryEntity, AdapterNovelBinding>(mCon, mData,true){
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdapterNovelBinding {
        return AdapterNovelBinding.inflate(inflater,container,false)
    }

    override fun convert(holder: ViewBindingHolder, data: StoryEntity, position: Int) {
        var p = holder.getmViewBinding() as AdapterNovelBinding
        // Numbering is one-based, so the item at position 0 shows "1." followed by its title.
        p.cardRoot.text = "${position+1}." + data.title
        // Passing data.id ties the tap to the story itself, even if the list order changes.
        p.cardRoot.setOnClickListener {
            StoryDetailActivity.forward(mCtx,data.id)
        }
    }
}
