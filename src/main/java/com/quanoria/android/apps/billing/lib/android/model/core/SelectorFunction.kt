/*
 * Works as a function value chosen by fnType: mode 0 tests whether a product's id is among the
 * gate's subscription product ids, and any other mode formats a key together with its tracked
 * purchase source.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import app.core.ProductDetails
import app.compose.lambda.SubscriptionGate

// fnType selects which of the two functions this instance performs.
internal class SelectorFunction(
    private val controller: BillingControllerImpl,
    private val fnType: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (fnType) {
            0 -> {
                val product = o as ProductDetails
                product.productId in SubscriptionGate.subscriptionProductIds
            }
            else -> {
                val key = o as String
                // The text has the form "(key=source)", using whatever the tracker reports for the
                // key.
                val source = controller.purchaseSourceTracker.sourceOf(key)
                "($key=$source)"
            }
        }
}
