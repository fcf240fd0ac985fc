/*
 * Works as a plain one-argument function whose behavior depends on mapType: mode 0 turns a product
 * into purchase holders, and any other mode ignores its input and returns the ordinals of the held
 * activity types.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import catalog.PurchaseHolder
import app.core.ProductDetails
import com.android.billingclient.api.Purchase
import com.quanoria.android.apps.tracker.coremodel.ActivityType

// mapType selects which of the two functions this instance performs;
// the list holds purchases for the first and activity types for the second.
internal class PurchaseMapper(
    private val purchases: List<*>,
    private val mapType: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (mapType) {
            0 -> {
                val product = o as ProductDetails
                val subscriptionOfferDetails = product.subscriptionOfferDetails
                    ?: return emptyList<PurchaseHolder>()
                // Each offer is paired with the first purchase whose first product id equals the
                // product's id, or with null; for example, two offers and one matching purchase
                // give two holders that share that purchase.
                subscriptionOfferDetails.map { offer ->
                    val matched = purchases.firstOrNull { purchase ->
                        (purchase as Purchase).products.first()?.equals(product.productId) ?: false
                    } as Purchase?
                    PurchaseHolder(product, offer, matched)
                }
            }
            else -> {
                (purchases as Iterable<ActivityType>).map { subListEntry ->
                    subListEntry.ordinal
                }
            }
        }
}
