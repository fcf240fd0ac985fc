/*
 * Wraps ApiSkiResorts in three calls, each guarded by the same connectivity check. get fetches a
 * first page of 50 from a fixed address, getNext fetches by a caller-given value, and search runs
 * a text query.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import result.ErrorResult
import util.BillingUtils

class ApiSkiResortsDataSource(private val skiResorts: ApiSkiResorts,
    private val authenticationInfo: AuthenticationInfo, preferences: FlowMarker,
    private val context: Context) : BaseApiDataSource(), SkiResortsDataSource {

    /**
     * Only this call unwraps results; getNext and search return the whole response body.
     */
    override suspend fun get() = if (BillingUtils.activeNetworkInfo(context)?.isConnected != true) ErrorResult(Failure.NetworkConnection) else
        request(skiResorts.getRaw("https://tiles.example/skiResorts/?page_size=50")) { it!!.results }

    /**
     * The argument goes to getRaw where get passes its fixed address.
     */
    override suspend fun getNext(search: String?) = if (BillingUtils.activeNetworkInfo(context)?.isConnected != true) ErrorResult(Failure.NetworkConnection) else
        request(skiResorts.getRaw(search)) { it}

    /**
     * A null term is inserted into the query as the literal text null.
     */
    override suspend fun search(search: String?)=if (BillingUtils.activeNetworkInfo(context)?.isConnected != true) ErrorResult(Failure.NetworkConnection)
        else request(skiResorts.search("https://tiles.example/skiResorts/?search=$search")){it}
}
