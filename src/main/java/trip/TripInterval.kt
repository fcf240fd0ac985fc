/*
 * A plain holder. points starts empty and is set by assigning a new list once the interval's
 * points are picked out.
 */
package trip

/**
 * A stretch of a trip between two turning points; end is null while the stretch is open. points
 * holds the trip points inside it once they have been picked out.
 */
class TripInterval(val start: TripPoint, val end: TripPoint?) {
    var points: List<TripPoint> = emptyList()
}
