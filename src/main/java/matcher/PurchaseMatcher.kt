/*
 * Decides whether a billing purchase belongs to the app's subscriptions. A purchase matches when
 * any one of its products is a known subscription id.
 */
package matcher

import app.compose.lambda.SubscriptionGate
import com.android.billingclient.api.Purchase

/** Keeps the purchases of this app's subscription products. */
class PurchaseMatcher {
    fun matches(purchase: Purchase): Boolean =
        purchase.products.any { it in SubscriptionGate.subscriptionProductIds }
}
