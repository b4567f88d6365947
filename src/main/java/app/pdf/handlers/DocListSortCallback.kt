/*
 * Sorts documents for DocListFragment's adapter. Mode 0 takes a sort type picked in the sort
 * dialog and re-sorts the rows already shown, then redraws them all. Any other mode takes a new
 * document list and sorts it by the type saved under "type_sort_file", falling back to 12 when
 * none is stored.
 */
package app.pdf.handlers

import app.core.AppStorage
import app.util.comparators.ChainedComparator
import com.pelveno.converter.bean.DocBean
import com.pelveno.converter.fragment.DocListFragment

class DocListSortCallback(
    private val fragment: DocListFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // Re-sort the shown documents by the chosen sort type
                val sortType = (obj as Number).toInt()
                val data = fragment.adapter.data
                val comparator = DocBeanComparator(sortType)
                // Both branches wrap DocBeanComparator in ChainedComparator with 2 in the same
                // way, so one sort type gives the same order in either path.
                data.sortWith(ChainedComparator(comparator, 2))
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // New document list: sort it by the saved sort type before showing it
                val list = obj as List<DocBean>
                // The list is copied because sortWith needs a MutableList, and the copy is what
                // the adapter receives.
                val docs = list.toMutableList()
                val sortType = AppStorage.mKv.getInt("type_sort_file", 12)
                val comparator = DocBeanComparator(sortType)
                docs.sortWith(ChainedComparator(comparator, 2))
                fragment.adapter.setList(docs)
            }
        }
    }
}
