package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.app.corecommontracker.extension.ConnectionType

/** Whether the device has a network connection that reaches the internet. */
fun isOnline(context: Context): Boolean = Log2.isNetworkAvailable(context)

/**
 * The active network's kind (the first commit's body stands in app/media/StringResources.kt, a
 * grab-bag outside the build): cellular first, so a network that is both counts as cellular;
 * Wi-Fi and ethernet as WIFI; no network, or none of these, as NO_CONNECTION.
 */
fun connectionType(context: Context): ConnectionType {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return ConnectionType.NO_CONNECTION
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.WIFI
        else -> ConnectionType.NO_CONNECTION
    }
}
