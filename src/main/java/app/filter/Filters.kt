package app.filter

/**
 * activityTypes may be null and holds elements of any type; timeSpan is never null.
 */
data class Filters(
    val activityTypes: List<*>?,
    val timeSpan: DateFilter
)
