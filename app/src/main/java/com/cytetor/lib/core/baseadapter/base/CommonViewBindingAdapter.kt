package com.cytetor.lib.core.baseadapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One view binding per row; subclasses inflate it in getBinding and fill it in convert. A null
 * list shows no rows. With stableIds each row keeps its position as its id.
 */
abstract class CommonViewBindingAdapter<T, VB : ViewBinding>(
    val mCtx: Context,
    val mData: MutableList<T>?,
    stableIds: Boolean
) : RecyclerView.Adapter<ViewBindingHolder>() {

    init {
        setHasStableIds(stableIds)
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun convert(holder: ViewBindingHolder, data: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder =
        ViewBindingHolder(getBinding(LayoutInflater.from(mCtx), parent))

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        convert(holder, mData!![position], position)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = mData?.size ?: 0
}
