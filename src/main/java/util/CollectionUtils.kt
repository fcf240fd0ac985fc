package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the account backend reads them. */
object CollectionUtils {
    /** [date] as "yyyy-MM-dd" when [dateOnly], else as "yyyy-MM-dd'T'HH:mm:ss". */
    @JvmStatic
    fun formatDate(date: Date, dateOnly: Boolean): String =
        SimpleDateFormat(if (dateOnly) "yyyy-MM-dd" else "yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
}
