/*
 * Lists grades in a vertical RecyclerView through GradeAdapter, which is created lazily the first
 * time initView touches it.
 */
package com.soldavex.babychar.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.babychar.MainActivity
import com.soldavex.babychar.databinding.FragmentHomeBinding
import com.soldavex.babychar.other.GradeAdapter
import com.cytetor.lib.core.BaseViewModelFragment

class HomeFragment : BaseViewModelFragment<FragmentHomeBinding>() {
    /**
     * The adapter gets a six-entry list; requireContext means the fragment must be attached when
     * the adapter is first used.
     */
    val adapter: GradeAdapter by lazy { GradeAdapter(requireContext(), arrayListOf("1", "1", "1", "1", "1", "1")) }
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getData() {

    }

    override fun initView() {
        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvData.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on resume only when the hosting MainActivity's mCurrentIndex is 0.
        // Both activity!! and the cast require the fragment to be attached to a MainActivity.
        if ((activity!! as MainActivity).mCurrentIndex == 0) {
            adapter.notifyDataSetChanged()
        }
    }
}
