/*
 * A single Comparator whose ordering is fixed by selector at construction. Each branch casts both
 * arguments and compares one time value.
 */
package sorting

import segment.GeoStatusState
import trip.TripInterval
import trip.TripPoint

/**
 * Merged comparators; [selector] picks the order. 7 to 10 order segments by their start time, 11
 * segment rows by their first point, 23 track points by their time; all oldest first.
 */
class PriorityComparator(val selector: Int) : Comparator<Any?> {
    /**
     * The casts fail for a null or wrongly typed argument, so each selector accepts only its own
     * type.
     */
    override fun compare(first: Any?, second: Any?): Int = when (selector) {
        // The start points' epoch milliseconds are compared, e.g. 1000 against 2000 gives a
        // negative result, so the earlier interval sorts first.
        7, 8, 9, 10 -> compareValues((first as TripInterval).start.date.time, (second as TripInterval).start.date.time)
        // Segment rows by their first track point, so descents and climbs interleave in trip order.
        11 -> compareValues((first as GeoStatusState).timestamp, (second as GeoStatusState).timestamp)
        23 -> compareValues((first as TripPoint).date.time, (second as TripPoint).date.time)
        else -> throw IllegalArgumentException("No comparator $selector")
    }
}
