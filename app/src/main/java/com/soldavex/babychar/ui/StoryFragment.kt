/*
 * Lists whatever novelAll returns from the local database in a vertical RecyclerView. getData runs
 * the DAO query inside a lifecycle coroutine and only after it returns builds a StoryAdapter and
 * attaches it with a LinearLayoutManager. initView does nothing, so the list has no adapter until
 * the query completes.
 */
package com.soldavex.babychar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.babychar.databinding.FragmentStoryBinding
import com.soldavex.babychar.db.DbManager
import com.soldavex.babychar.other.StoryAdapter
import com.cytetor.lib.core.BaseViewModelFragment
import kotlinx.coroutines.launch

class StoryFragment : BaseViewModelFragment<FragmentStoryBinding>() {
    override fun initView() {
    }

    override fun getData() {

        lifecycleScope.launch {
            // If DbManager.getInstance returns null, storyList is null and is passed to the
            // adapter unchanged.
            val storyList=DbManager.getInstance(requireContext())?.novelDao()?.novelAll()
            val adapter= StoryAdapter(requireContext(),storyList)
            mBinding.rvData.layoutManager=LinearLayoutManager(requireContext())
            mBinding.rvData.adapter=adapter

        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStoryBinding {
       return FragmentStoryBinding.inflate(inflater,container,false)
    }

}
