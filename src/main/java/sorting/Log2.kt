/*
 * Delegates to the standard compareValues, which puts null first and otherwise calls compareTo.
 */
package sorting

/** The comparisons of the app's sort orders: nulls first, then natural order. */
object Log2 {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
