/*
 * Helpers over the Play Billing client. A purchase counts as valid only in the PURCHASED state,
 * matching is handed to a PurchaseMatcher, and throwIfError turns any result that is not OK into a
 * BillingError.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.quanoria.android.apps.billing.lib.android.model.data.BillingError
import matcher.PurchaseMatcher

/** A purchase the store has completed (a pending one is not acknowledged yet). */
val Purchase.isValid: Boolean get() = purchaseState == Purchase.PurchaseState.PURCHASED

/** Whether the purchase passes the filter. */
fun Purchase.matches(matcher: PurchaseMatcher): Boolean = matcher.matches(this)

/** Fails with a [BillingError] carrying the response code unless the result is OK. */
fun throwIfError(result: BillingResult) {
    // Every code other than OK throws, user cancellation included. The error's message is the
    // result's toString, and the response code travels with it so callers can branch on it.
    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
        throw BillingError(result.toString(), result.responseCode)
    }
}
