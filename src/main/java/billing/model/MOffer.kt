package billing.model

import app.core.ProductDetails
import app.core.SubscriptionOffer
import com.android.billingclient.api.Purchase

/**
 * The purchase is nullable, so an offer can exist with no purchase.
 */
data class MOffer(
    val productDetails: ProductDetails,
    val offerDetails: SubscriptionOffer,
    val purchase: Purchase?,
)
