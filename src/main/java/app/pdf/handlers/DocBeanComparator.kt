/*
 * Serves as a sort comparator over DocBean lists. Both arguments are cast to DocBean, so null or
 * any other type throws. An analytics click event is logged on every call, not once per sort.
 */
package app.pdf.handlers

import app.core.AnalyticsLogger
import com.pelveno.converter.bean.DocBean

/**
 * Compares two documents in descending order of the field selected by [kind].
 */
class DocBeanComparator(
    private val kind: Int,
) : (Any?, Any?) -> Int {
    override fun invoke(left: Any?, right: Any?): Int {
        val a = left as DocBean
        val b = right as DocBean
        // The arguments are swapped into b.compareTo(a): names "a" and "b" give a positive result,
        // so "b" sorts first. Kind 12 and any unlisted kind sort by createTime.
        return when (kind) {
            10 -> {
                AnalyticsLogger.logClick(14, "click_main_sort", null)
                b.name.compareTo(a.name)
            }

            11 -> {
                AnalyticsLogger.logClick(14, "click_sort_by_size", null)
                b.size.compareTo(a.size)
            }

            13 -> {
                AnalyticsLogger.logClick(14, "click_sort_by_update", null)
                b.updateTime.compareTo(a.updateTime)
            }

            else -> {
                AnalyticsLogger.logClick(14, "click_sort_by_add", null)
                b.createTime.compareTo(a.createTime)
            }
        }
    }
}
