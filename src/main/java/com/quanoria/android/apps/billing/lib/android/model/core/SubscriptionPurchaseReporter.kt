package com.quanoria.android.apps.billing.lib.android.model.core

import preferences.PreferenceStore

/**
 * Purchases are re-checked before reading hasPremium(), so the stored flag reflects the latest
 * state rather than a stale one.
 */
internal suspend fun BillingControllerImpl.reportSubscriptionPurchase() {
    checkPurchases()
    PreferenceStore.put(hasPremium(), "SubscriptionPurchased")
    if (!hasPremium()) {
        // No active subscription: no purchase id is kept
        PreferenceStore.put(null, "SubscriptionPurchaseId")
    }
}
