package clock

/**
 * The clock handed to the data store and the view models; the number picks which of the app's
 * clocks it stands for (the DI code creates `ClockSource(15)`).
 */
class ClockSource(val kind: Int)
