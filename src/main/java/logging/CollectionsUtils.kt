/*
 * log writes at debug level and logError at error level; tags pass through unchanged.
 */
package logging

import android.util.Log

/** Debug logging of the data sources. */
object CollectionsUtils {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
