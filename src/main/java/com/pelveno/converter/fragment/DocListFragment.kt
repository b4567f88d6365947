/*
 * Shows the document list in a RecyclerView and routes taps to handler objects. It shares
 * DocListViewModel with its host activity, and docList updates reach the screen through a
 * DocListSortCallback observer. Each toolbar button gets a DocListToolbarListener, told apart by
 * an index. The feedback button appears only when a stored flag allows it.
 */
package com.pelveno.converter.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.base.BaseFragment
import com.pelveno.converter.adpter.DocListAdapter
import com.pelveno.converter.databinding.FragmentDocListBinding
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.widgets.DividerDecoration
import app.pdf.handlers.DocListItemListener
import app.pdf.handlers.DocListSortCallback
import app.pdf.handlers.DocListToolbarListener
import jpgtopdf.pdftojpg.pdfconverter.R
import app.core.AppStorage
import util.DensityUtils

class DocListFragment : BaseFragment() {
    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity get the same
     * instance.
     */
    val viewModel by createViewModelLazy(
        DocListViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Set in initViews; bindListeners and initData read it, so calling either of them first
     * throws.
     */
    lateinit var binding: FragmentDocListBinding
    val adapter: DocListAdapter by lazy { DocListAdapter(lifecycleScope) }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_doc_list
    }

    override fun initViews() {
        binding = FragmentDocListBinding.bind(getContentView())
        binding.apply {
            rvDoc.layoutManager = LinearLayoutManager(requireContext())
            rvDoc.adapter = adapter
            rvDoc.addItemDecoration(DividerDecoration(requireContext(), DensityUtils.dp2px(0.2f)))

            // Registering ivMore lets taps on it reach the child-click listener set below.
            adapter.addChildClickViewIds(R.id.ivMore)
            adapter.setOnItemClickListener(DocListItemListener(this@DocListFragment))
            adapter.setEmptyView(R.layout.page_no_items)
            adapter.setOnItemChildClickListener(DocListItemListener(this@DocListFragment))
        }
    }

    override fun bindListeners() {
        binding.apply {
            ivSort.setOnClickListener(DocListToolbarListener(this@DocListFragment, 0))
            ivSearch.setOnClickListener(DocListToolbarListener(this@DocListFragment, 1))
            ivFeedback.setOnClickListener(DocListToolbarListener(this@DocListFragment, 2))
            btnAdd.setOnClickListener(DocListToolbarListener(this@DocListFragment, 3))
        }
        // The fragment itself, not its view lifecycle, owns this observation.
        viewModel.docList.observe(this, Observer(DocListSortCallback(this, 1)))
    }

    override fun initData() {
        // Hidden unless the stored flag is true; a missing key counts as false.
        val isEnable = AppStorage.mKv.getBoolean("enable_feedback", false)
        binding.ivFeedback.isVisible = isEnable
    }
}
