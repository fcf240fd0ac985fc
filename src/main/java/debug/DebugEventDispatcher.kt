/*
 * Forwards tagged messages to Logcat at debug level; one shared instance lives in the companion.
 */
package debug

import android.util.Log

/** Debug messages of the app's libraries, each logged under its library's tag. */
class DebugEventDispatcher {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        val instance = DebugEventDispatcher()
    }
}
