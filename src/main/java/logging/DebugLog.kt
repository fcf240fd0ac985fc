/*
 * Top-level wrappers: debugLog uses Log.d, logMessage uses Log.i; both drop Log's returned byte
 * count.
 */
package logging

import android.util.Log

/** Writes a debug message to the Android log. */
fun debugLog(tag: String, message: String) {
    Log.d(tag, message)
}

/** Writes an informational message to the Android log. */
fun logMessage(tag: String, message: String) {
    Log.i(tag, message)
}
