/*
 * Wraps a Play Billing client for subscription products: it queries product details, lists owned
 * subscriptions that pass a filter, acknowledges purchases and launches the purchase or
 * replacement flow. Each public suspend method gets the client from the shared
 * BillingClientHolder, turns a non-OK BillingResult into an exception via throwIfError, and
 * returns the outcome as a Result through runCatching. This class is also the listener given to
 * that holder, so purchase updates reach onPurchasesUpdated. That method re-queries purchases on
 * the lifecycle scope of LifecycleManagerImpl.instance and passes the filtered list to the
 * callback.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import billing.isValid
import billing.matches
import billing.throwIfError
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch
import matcher.PurchaseMatcher
import app.compose.lambda.SubscriptionGate
import subscription.SubscriptionInfo

/**
 * This helper shares the billing connection instance for all billing requests.
 */
class BillingHelperImpl(
    context: Context,
    val callback: suspend (List<Purchase>) -> Unit
) : PurchasesUpdatedListener {

    // region PROPERTIES

    internal val connection = BillingClientHolder(context, this)

    /**
     * getPurchases keeps only purchases that match this filter.
     */
    val purchaseFilter = PurchaseMatcher()


    // region PUBLIC METHODS

    suspend fun getProductDetailsList(): Result<List<ProductDetails>> {
        // Anything thrown inside, from getOrThrow, throwIfError, the non-null assertion or check,
        // becomes a failed Result instead of propagating.
        return kotlin.runCatching {
            val billingClient = connection.getBillingClient().getOrThrow()

            // Builds one SUBS product entry for each configured subscription id.
            val productList = SubscriptionGate.subscriptionProductIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val queryBuilder = QueryProductDetailsParams.newBuilder()
            queryBuilder.setProductList(productList)

            val productDetailsResult = billingClient.queryProductDetails(queryBuilder.build())
            throwIfError(productDetailsResult.billingResult)

            // If the list is null, the assertion throws and the call ends as a failed Result.
            val result = productDetailsResult.productDetailsList!!
            // For example, three configured ids with only two returned details gives a failure
            // with this message. Only the count is compared, not which ids came back.
            check(result.size == SubscriptionGate.subscriptionProductIds.size) {
                "productList size does not match dataSet size"
            }

            result
        }
    }

    suspend fun acknowledgePurchase(purchase: Purchase): Result<Unit> {
        return kotlin.runCatching {
            // runCatching is inline, so this return leaves acknowledgePurchase itself. Invalid or
            // already acknowledged purchases report success without contacting billing.
            if (!purchase.isValid) {
                return Result.success(Unit)
            }
            if (purchase.isAcknowledged) {
                return Result.success(Unit)
            }

            // The client is fetched only after the early exits, so skipped purchases never touch
            // the connection.
            val billingClient = connection.getBillingClient().getOrThrow()

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
            throwIfError(billingResult)
        }
    }

    suspend fun getPurchases(): Result<MutableList<Purchase>> {
        return kotlin.runCatching {
            val billingClient = connection.getBillingClient().getOrThrow()
            val queryBuilder = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
            val result = billingClient.queryPurchasesAsync(queryBuilder.build())
            throwIfError(result.billingResult)
            val purchases = mutableListOf<Purchase>()
            for (purchase in result.purchasesList.toList()) {
                if (purchase.matches(purchaseFilter)) {
                    purchases.add(purchase)
                }
            }
            // Purchases that don't match purchaseFilter are left out. If nothing matches, the
            // result is an empty list, not a failure.
            purchases
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Non-OK responses such as a cancelled flow do nothing. The purchases argument is ignored
        // because the list is re-queried.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // This listener is not wrapped in runCatching, so a missing lifecycle manager throws
            // IllegalArgumentException here.
            val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
            lifecycleManager.lifecycle.lifecycleScope.launch {
                // A failed query is dropped silently, and the callback runs only on success.
                getPurchases().onSuccess { callback(it) }
            }
        }
    }

    suspend fun showBillingFlow(
        activity: FragmentActivity,
        productDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        subscriptionInfo: SubscriptionInfo?
    ): Result<Unit> {
        return kotlin.runCatching {
            val billingClient = connection.getBillingClient().getOrThrow()

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerDetails.offerToken)
                    .build()
            )

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)

            // When replacing an existing subscription, pass the old purchase token along
            val oldPurchase = subscriptionInfo?.purchase
            // With no subscriptionInfo or no purchase in it, the flow is a plain new purchase
            // rather than a replacement.
            if (oldPurchase != null) {
                flowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchase.purchaseToken)
                        .build()
                )
            }

            // This result only says whether the flow launched. The completed purchase arrives
            // later through onPurchasesUpdated.
            val billingResult = billingClient.launchBillingFlow(activity, flowParams.build())
            throwIfError(billingResult)
        }
    }
}
