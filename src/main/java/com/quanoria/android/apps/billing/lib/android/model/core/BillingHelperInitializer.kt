package com.quanoria.android.apps.billing.lib.android.model.core

/**
 * Callback handed to the billing helper; re-checks the purchases.
 */
internal suspend fun BillingControllerImpl.initBillingHelper() {
    // Runs on every callback, so repeated calls repeat the check.
    checkPurchases()
}
