/*
 * Snapshots SharedPreferences; values keep their stored types, such as Int, Boolean or
 * Set<String>.
 */
package helper

import android.content.SharedPreferences

object FileUriHelper {
    /**
     * A copy of every entry of the preferences, so later changes do not show through it.
     */
    fun readAll(prefs: SharedPreferences): Map<String, Any?> = HashMap(prefs.all)
}
