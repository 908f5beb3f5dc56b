/*
 * Lists six entries from MathAdapter in a vertical RecyclerView. It also records whether the
 * fragment is hidden. On resume, it redraws the list only while the host MainActivity's
 * mCurrentIndex is 1.
 */
package com.soldavex.babychar.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.soldavex.babychar.MainActivity
import com.soldavex.babychar.databinding.FragmentMathBinding
import com.soldavex.babychar.other.MathAdapter
import com.cytetor.lib.core.BaseViewModelFragment

class MathFragment : BaseViewModelFragment<FragmentMathBinding>() {

    var mHidden = false

    /**
     * Lazy, so requireContext runs only on first use in initView, after the fragment is attached.
     */
    val adapter: MathAdapter by lazy {
        MathAdapter(requireContext(), arrayListOf("1", "1", "1", "1", "1", "1"))
    }

    override fun getData() {

    }

    override fun initView() {
        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvData.adapter = adapter
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMathBinding {
        return FragmentMathBinding.inflate(inflater, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes the host activity is always MainActivity.
        if ((activity as MainActivity).mCurrentIndex == 1) {
            adapter.notifyDataSetChanged()
        }
    }

}
