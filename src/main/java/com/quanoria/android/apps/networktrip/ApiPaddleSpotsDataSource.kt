/*
 * Loads paddle spots for an optional radius, returning a network-connection failure instead when
 * the device is offline.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import result.ErrorResult
import util.BillingUtils

class ApiPaddleSpotsDataSource(
    private val paddleSpots: ApiPaddleSpots,
    private val context: Context) : BaseApiDataSource(), PaddleSpotsDataSource {

    /**
     * A null network info also counts as offline, because null compared with true is unequal;
     * otherwise the response passes through request as it is.
     */
    override suspend fun get(radius: String?) = if (BillingUtils.activeNetworkInfo(context)?.isConnected != true) ErrorResult(
        Failure.NetworkConnection) else request(paddleSpots.getRaw(radius)) {
        it
    }
}
