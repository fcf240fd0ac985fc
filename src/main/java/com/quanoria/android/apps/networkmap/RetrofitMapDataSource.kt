/*
 * Fetches the map source list over Retrofit, failing fast with a network-connection error when the
 * device reports no connected network. Otherwise it hands the raw response to the base class's
 * request helper, which builds the Result2.
 */
package com.quanoria.android.apps.networkmap

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.quanoria.android.apps.networkmap.model.NetworkMapSource
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import result.ErrorResult
import result.Result2

class RetrofitMapDataSource(
    val api: MapSourceApi,
    val context: Context
) : BaseApiDataSource(), MapLayerMarker {
    suspend fun getMapSource(): Result2<List<NetworkMapSource>?> {
        // Skips the HTTP call entirely when offline, so callers get Failure.NetworkConnection
        // rather than a transport exception.
        if (!isNetworkAvailable())
            return ErrorResult(Failure.NetworkConnection)
        val resultRaw =
            api.getMapSource("https://mapsource.tiles.example/map-source/")
        return request(resultRaw) { it }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // No active network, or one that is not connected, yields false.
        return activeNetworkInfo?.isConnected ?: false
    }
}
