/*
 * Pairs a Play Billing product with one of its subscription offers and an optional purchase, null
 * when absent.
 */
package billing.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as SubscriptionOffer
import com.android.billingclient.api.Purchase

data class MOffer(
    val productDetails: ProductDetails,
    val offerDetails: SubscriptionOffer,
    val purchase: Purchase?,
)
