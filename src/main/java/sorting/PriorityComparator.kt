package sorting

import trip.TripPoint

/**
 * Merged comparators; [selector] picks the order. 23 orders track points by their time, oldest
 * first.
 */
class PriorityComparator(val selector: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (selector) {
        23 -> compareValues((first as TripPoint).date.time, (second as TripPoint).date.time)
        else -> throw IllegalArgumentException("No comparator $selector")
    }
}
