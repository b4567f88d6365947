/*
 * Filters the document list by name as the user types. allDocs is the source list, filteredDocs
 * holds the current result and adapter shows it. Each text change trims the query, stores it in
 * query and runs the companion filterDocs, which replaces filteredDocs and the adapter's list. A
 * non-empty query keeps the documents whose name contains it, ignoring case, and passes it to the
 * adapter as keyword. An empty or null query clears the list, so the adapter's empty view appears.
 * initListeners reads binding, so initView must run before it.
 */
package com.pelveno.converter.fragment

import app.core.AnalyticsLogger
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.common.base.BaseFragment
import com.pelveno.converter.adpter.DocListAdapter
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.databinding.FragmentSearchListBinding
import com.pelveno.converter.viewmodel.DocListViewModel
import com.pelveno.converter.widgets.DividerDecoration
import app.ui.ObserverDelegate
import util.DensityUtils
import app.pdf.handlers.SearchItemListener
import jpgtopdf.pdftojpg.pdfconverter.R
import app.ui.listeners.ViewClickListener
import app.feedback.FeedbackTextLambda

class SearchFragment : BaseFragment() {
    var query: String? = null
    val viewModel by activityViewModels<DocListViewModel>()

    lateinit var binding: FragmentSearchListBinding
    /**
     * filterDocs reads this list on every call and never changes it.
     */
    var allDocs: ArrayList<DocBean> = ArrayList<DocBean>()
    var filteredDocs: ArrayList<DocBean> = ArrayList<DocBean>()
    /**
     * Receives the fragment's lifecycleScope, so any coroutines the adapter starts in it end with
     * this fragment's lifecycle.
     */
    val adapter: DocListAdapter by lazy { DocListAdapter(lifecycleScope) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener(ViewClickListener(this, 4))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks the submit as handled; filtering has already run on each
                // text change, so submit does nothing more.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Trimming makes "  inv " filter as "inv", and input made only of spaces becomes
                // empty and clears the list.
                query = newText?.trim()
                filterDocs(this@SearchFragment, query)
                return true
            }
        })
        viewModel.docList.observe(
            this,
            ObserverDelegate(FeedbackTextLambda(this, 10), 4)
        )
    }

    override fun initView() {
        // 使用 binding 来访问视图
        val view = getRootView()
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
            ?: throw missingView(R.id.ivBack)
        val rvView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvView)
            ?: throw missingView(R.id.rvView)
        val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
            ?: throw missingView(R.id.searchView)
        val vCutOff = ViewBindings.findChildViewById<View>(view, R.id.vCutOff)
            ?: throw missingView(R.id.vCutOff)
        val vTopArea = ViewBindings.findChildViewById<View>(view, R.id.vTopArea)
            ?: throw missingView(R.id.vTopArea)
        // The binding's fields follow the constructor's positional order, so the arguments must
        // stay in that order.
        binding = FragmentSearchListBinding(view as ConstraintLayout, ivBack, rvView, searchView, vCutOff, vTopArea)
        rvView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rvView.setAdapter(adapter)
        // The divider thickness is given in dp and converted to pixels for the current screen
        // density.
        val dividerHeightInPx = DensityUtils.dp2px(0.2f)
        binding.rvView.addItemDecoration(DividerDecoration(requireContext(), dividerHeightInPx))

        // 注册允许点击的视图ID
        adapter.addChildClickViewIds(R.id.ivMore)
        // Row taps and ivMore taps go to separate SearchItemListener instances.
        adapter.setOnItemClickListener(SearchItemListener(this))
        // The adapter shows this layout when its list is empty, which is the state after a blank
        // query.
        adapter.setEmptyView(R.layout.page_no_items)
        adapter.setOnItemChildClickListener(SearchItemListener(this))
    }

    override fun initData() {

    }

    companion object {
        /**
         * Takes the fragment as a parameter instead of using this, so it works on that instance's
         * lists and adapter.
         */
        fun filterDocs(fragment: SearchFragment, str: String?) {
            if (str != null && str.isNotEmpty()) {
                val arrayList: MutableList<DocBean> = ArrayList<DocBean>()
                for (docBean in fragment.allDocs) {
                    val name = docBean.name
                    // The true argument ignores case: for the name "Report.pdf", the query "rep"
                    // matches and "xls" does not.
                    if (name.contains(
                            str,
                            true
                        )
                    ) {
                        arrayList.add(docBean)
                    }
                }
                // A new list is assigned on each call, so filteredDocs never shares storage with
                // allDocs.
                fragment.filteredDocs = arrayList.toMutableList() as ArrayList<DocBean>
                // The keyword is set before setList, so rows bound from the new list already have
                // it.
                fragment.adapter.keyword = str
                fragment.adapter.setList(fragment.filteredDocs)
                // Only non-empty queries are logged, so clearing the box sends no event.
                AnalyticsLogger.logShow("click_search_page_text_change")
                return
            }
            // A null or empty query shows no documents instead of the full list.
            fragment.filteredDocs = ArrayList<DocBean>()
            fragment.adapter.keyword = null
            fragment.adapter.setList(fragment.filteredDocs)
        }
    }
}
