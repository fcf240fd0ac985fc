/*
 * Asks ConnectivityManager about the default network only, through its NetworkInfo.
 */
package t0

import android.content.Context
import android.net.ConnectivityManager

/** Network checks the repositories make before calling the server. */
object Log2 {
    /** True while the default network is connected; no default network counts as unavailable. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No default network gives null, which the elvis turns into false; a network that is still
        // connecting also gives false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}
