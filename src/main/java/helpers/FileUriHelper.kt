/*
 * stringKey and createKey are identical wrappers around PreferenceKey(name); log writes at debug
 * level through android.util.Log.
 */
package helpers

import android.util.Log
import app.prefs.store.PreferenceKey

/** Preference keys and debug logging. */
object FileUriHelper {
    @JvmStatic
    fun stringKey(name: String): PreferenceKey = PreferenceKey(name)

    @JvmStatic
    fun createKey(name: String): PreferenceKey = PreferenceKey(name)

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
