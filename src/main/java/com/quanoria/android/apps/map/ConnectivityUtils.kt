package com.quanoria.android.apps.map

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode

/** The network rule of the map download button ([MapDownloadContent]). */
object ConnectivityUtils {
    /**
     * In the Wi-Fi-only download mode a download over a cellular network is held back
     * ([onCellularNotAllowed]); otherwise it goes ahead ([onAllowed]). A network that is both
     * cellular and Wi-Fi counts as cellular.
     */
    fun checkOfflineMapDownload(
        context: Context,
        mode: MapDownloadMode,
        onCellularNotAllowed: () -> Unit,
        onAllowed: () -> Unit,
    ) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cellular = manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        if (mode == MapDownloadMode.WIFI_ONLY && cellular) onCellularNotAllowed() else onAllowed()
    }
}
