/*
 * Classifies the device's active network as cellular, Wi-Fi or no connection from its
 * ConnectivityManager capabilities. Reading them needs the ACCESS_NETWORK_STATE permission.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.app.corecommontracker.extension.ConnectionType

/** The connection check that the map download reads (moved here from app/media/StringResources.kt, a grab-bag outside the build). */
object StringResources {
    /**
     * Forwards to connectionType, so both names give the same result.
     */
    @JvmStatic
    fun getConnectionType(context: Context): ConnectionType = connectionType(context)

    @JvmStatic
    fun connectionType(context: Context): ConnectionType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null capabilities object, such as when there is no active network, skips every check
        // and ends in NO_CONNECTION.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (networkCapabilities != null) {
            // Cellular is checked first, so a network reporting both cellular and Wi-Fi counts
            // as CELLULAR. Ethernet is reported as WIFI.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return ConnectionType.CELLULAR
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return ConnectionType.WIFI
            }
            // A wired network is reported as WIFI because the result type has no wired value here.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return ConnectionType.WIFI
            }
        }
        // No active network, or a network with none of the three transports, gives
        // NO_CONNECTION.
        return ConnectionType.NO_CONNECTION
    }
}
