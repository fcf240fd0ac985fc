/*
 * Declares the filter type and its unbounded case, whose string form is "All".
 */
package app.filter

/** The time span a trips list is filtered by: a fixed span such as [DateFilterAll], or [CustomTimeSpan]. */
interface DateFilter

/** No time limit: every trip passes. */
object DateFilterAll : DateFilter {
    override fun toString(): String = "All"
}
