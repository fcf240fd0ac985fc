/*
 * Plain holders: cached stays null until an entry is stored, and a new entry starts at 0 hPa with
 * the time it was created.
 */
package altitudestate

import java.util.Date

/**
 * Holds the sea-level pressure worked out from the barometer and an accurate altitude, so later
 * barometer readings can be turned into altitudes with it.
 */
class MslPressureChecker {
    var cached: MslPressureEntry? = null
}

/**
 * A sea-level pressure (hPa) and when it was worked out.
 */
class MslPressureEntry {
    var pressure: Float = 0f
    var date: Date = Date()
}
