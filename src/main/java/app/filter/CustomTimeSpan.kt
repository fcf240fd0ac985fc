/*
 * Holds an optional start and end for a custom DateFilter, and prints both.
 */
package app.filter

data class CustomTimeSpan(
    val from: Long?,
    val to: Long?
) : DateFilter {
    override fun toString(): String = "Custom(from=$from, to=$to)"
}
