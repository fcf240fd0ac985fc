package com.quanoria.android.apps.billing.lib.android.model.core

/**
 * Runs when the billing library reports updated purchases.
 */
internal suspend fun BillingHelperImpl.notifyPurchasesUpdated() {
    // send callback on purchases updated
    val callback = purchasesUpdatedCallback
    // Read into a local first, so the same callback instance is invoked even if the property
    // changes.
    callback.invoke()
}
