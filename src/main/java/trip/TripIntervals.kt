package trip

/** A trip's marked segments and its laps, each a stretch between two trip points. */
class TripIntervals(val segments: List<TripInterval>, val laps: List<TripInterval>)
