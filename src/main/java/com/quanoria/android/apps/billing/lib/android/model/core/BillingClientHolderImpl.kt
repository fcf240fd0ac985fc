/*
 * Holds one Play Billing client, built at construction, and returns it through a suspending getter
 * that waits for a connection when the client is not ready. Callers that must wait add a resume
 * callback to a shared set under the instance lock, and a connection is started unless one is
 * already in progress. When setup finishes or the service disconnects, every queued callback
 * receives the same result and the set is emptied. The getter and the setup handler lock the same
 * instance, so a callback cannot be added while the set is being drained.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.quanoria.android.apps.billing.lib.android.model.data.BillingError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BillingClientHolderImpl(
    context: Context,
    purchasesUpdatedListener: BillingHelper,
) {
    val billingClient: BillingClient
    private val pendingCallbacks =
        mutableSetOf<(Result<BillingClient>) -> Unit>()

    init {
        val config = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(config)
            .build()
    }

    @Synchronized
    private fun onBillingSetupFinished(result: BillingResult?) {
        // Success needs both an OK response code and a ready client; an OK result while the client
        // is not ready still fails, with a BillingError built from that result.
        val response: Result<BillingClient> = if (result != null && result.responseCode == BillingClient.BillingResponseCode.OK && billingClient.isReady) {
            Result.success(billingClient)
        } else {
            Result.failure(
                result?.let { prodetDet ->
                    BillingError(prodetDet.toString(), prodetDet.responseCode)
                } ?: Error("BillingServiceDisconnected"),
            )
        }
        pendingCallbacks.forEach { callback ->
            callback(
                response,
            )
        }
        // Emptying the set means each continuation is resumed once, and the next caller that finds
        // the client not ready starts a new connection.
        pendingCallbacks.clear()
    }

    // A disconnect is reported to the waiting callers like a failed setup without a result.
    private val retryAction = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            this@BillingClientHolderImpl.onBillingSetupFinished(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            this@BillingClientHolderImpl.onBillingSetupFinished(null)
        }
    }

    suspend fun getBillingClient(): Result<BillingClient> {
        // Fast path without locking: a connected client is returned at once.
        if (billingClient.isReady) return Result.success(billingClient)
        return suspendCancellableCoroutine { cont ->
            synchronized(this@BillingClientHolderImpl) {
                pendingCallbacks.add { result ->
                    cont.resume(result)
                }
                // While a connection is in progress, its coming setup result also drains the
                // callback just added, so a second start is skipped.
                val shouldConnect = when (billingClient.connectionState) {
                    BillingClient.ConnectionState.CONNECTING -> false
                    else -> true
                }
                if (shouldConnect) {
                    billingClient.startConnection(
                        retryAction,
                    )
                }
            }
        }
    }
}
