/*
 * Keeps a row's view binding beside the holder, whose item view is the binding's root.
 */
package com.cytetor.lib.core.baseadapter.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingHolder(private val mViewBinding: ViewBinding) :
    RecyclerView.ViewHolder(mViewBinding.root) {
    fun getmViewBinding(): ViewBinding = mViewBinding
}
