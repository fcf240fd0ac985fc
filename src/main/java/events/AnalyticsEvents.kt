package events

import analytics.AnalyticsTracker

/** Actions logged from the data layer. */
object AnalyticsEvents {
    /** Logs that the NMEA file of a trip was uploaded as [file] for the user [userId]. */
    @JvmStatic
    fun actionNmeaFile(file: Any?, userId: Any?) =
        AnalyticsTracker.logAction("ActionNmeaFile", mapOf("NmeaFile" to file.toString(), "UserId" to userId.toString()))
}
