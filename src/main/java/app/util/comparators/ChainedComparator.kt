/*
 * Compares two items in one of two ways. It either applies a list of selector functions in order,
 * or delegates to a DocBeanComparator and turns its numeric result into an Int.
 */
package app.util.comparators

import app.pdf.handlers.DocBeanComparator
import java.util.Comparator

class ChainedComparator(val source: Any, val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                // first selector whose values differ decides the order
                val selectors = source as Array<(Any?) -> Any?>
                var result = 0
                for (selector in selectors) {
                    // compareValues puts null before non-null, so with selectors (name, size),
                    // items with equal names fall through to size.
                    val diff = compareValues(selector(a) as Comparable<*>?, selector(b) as Comparable<*>?)
                    if (diff != 0) {
                        result = diff
                        break
                    }
                }
                result
            }
            else -> ((source as DocBeanComparator).invoke(a, b) as Number).toInt()
        }
    }


}
