/*
 * Writes debug lines through android.util.Log; prepare returns the very list object it receives,
 * with no copy or reordering.
 */
package F3

import android.util.Log

/** Small helpers the boat model and the weather repository use. */
object CollectionsUtils {
    /** Writes a debug line to the log under [tag]. */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** The equipment list a boat starts with: the items in the given order. */
    @JvmStatic
    fun <T> prepare(items: List<T>): List<T> = items
}
