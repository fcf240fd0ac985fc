/*
 * Writes messages to Logcat at debug level under one fixed tag.
 */
package debug

import android.util.Log

/** Debug messages of the app lifecycle library. */
object DebugLog {
    private const val TAG = "halo_lifecycle_lib"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
