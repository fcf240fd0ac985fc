/*
 * Returns null instead of throwing when the text doesn't fit the one accepted pattern.
 */
package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Parses the weather service's UTC times, e.g. "2024-05-01T12:00:00Z". */
object CallLimiter {
    @JvmStatic
    fun parseDate(time: String): Date? {
        // Built per call, so no formatter instance is shared between calls or threads.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(time)
        } catch (e: ParseException) {
            null
        }
    }
}
