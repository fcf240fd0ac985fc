/*
 * Loads bike parks from a fixed JSON endpoint and maps each result entry to the bike-park model.
 * When no network is connected, it returns a network-connection failure without building the API
 * call.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import result.ErrorResult
import util.BillingUtils

class ApiParkResortsDataSource(private val parkResorts: ApiParkResorts,
    private val authenticationInfo: AuthenticationInfo, preferences: FlowMarker,
    private val context: Context) : BaseApiDataSource(), ParkResortsDataSource {

    override suspend fun get() =
        if (BillingUtils.activeNetworkInfo(context)?.isConnected != true) ErrorResult(Failure.NetworkConnection) else
            request(parkResorts.getRaw("https://dev.parks.example/api/bike_park?format=json")) {
                // The inner it shadows the response, so here it is each item of results being
                // converted by toBikeParks.
                it!!.results.map { it.toBikeParks() }
            }
}
