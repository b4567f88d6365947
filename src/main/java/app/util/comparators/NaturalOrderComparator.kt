/*
 * Orders values by their own compareTo: order 0 is ascending, and any other order swaps the
 * arguments for descending. reversed returns the shared opposite instance instead of wrapping this
 * one.
 */
package app.util.comparators

import java.util.Comparator

class NaturalOrderComparator(private  val order: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (order) {
            0 -> (a as Comparable<Any?>).compareTo(b)
            else -> (b as Comparable<Any?>).compareTo(a)
        }
    }

    override  fun reversed(): Comparator<Any?> {
        return when (order) {
            0 -> descending
            else -> ascending
        }
    }

    companion object {
        @JvmField
        val ascending: Comparator<Any?> = NaturalOrderComparator(0)
        @JvmField
        val descending: Comparator<Any?> = NaturalOrderComparator(1)
    }
}
