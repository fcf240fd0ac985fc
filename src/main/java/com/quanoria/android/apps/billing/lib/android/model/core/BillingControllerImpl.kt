/*
 * Checks subscription purchases through a billing helper and reports which configured subscription
 * products are active. Construction needs a ready lifecycle manager: the init block validates
 * settings, starts observers and registers with analytics. checkPurchases acknowledges purchases,
 * updates purchaseSourceTracker and notifies listeners only when a product's active state flips.
 * hasPremium and provideUserData read that tracker state. getOffers and getSubscriptionBundle turn
 * product details into offers for display, and showBillingFlow launches a purchase on the current
 * activity.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.util.Base64
import com.android.billingclient.api.ProductDetails
import bundles.subscriptionOfferHolder
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.invitation.InvitationManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallIfNoMoreImportantActions
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.RecommendationPromptProvider
import listeners.BillingViewModel
import offers.PurchaseHolder
import offers.SubscriptionBundle
import app.compose.lambda.SubscriptionGate
import purchases.isActive
import tracking.PurchaseSourceTracker
import userdata.Analytics
import userdata.AnalyticsListener

class BillingControllerImpl(
    val config: (Context) -> Any?,
) : AccessTokenFlowCollector, AnalyticsListener {

    /**
     * Assigned in init with a callback that runs checkPurchases, so helper-triggered events
     * refresh the tracked subscription state.
     */
    private val billingHelper: BillingHelper

    @JvmField
    internal val invitationHelper = InvitationManagerImpl()

    /**
     * Registered in init as an app-start listener under a CallIfNoMoreImportantActions condition.
     */
    private val recommendationListener = RecommendationPromptProvider(this, 2)

    /**
     * Notified through onSubscriptionsChanged only when checkPurchases sees at least one product
     * change state, not on every check.
     */
    val listeners = mutableSetOf<BillingViewModel>()

    internal val purchaseSourceTracker = PurchaseSourceTracker()

    init {
        // LifecycleManagerImpl.instance must already be set before this controller is built;
        // otherwise construction throws IllegalArgumentException.
        val lifecycleManager =
            requireNotNull(LifecycleManagerImpl.instance)
        val context = lifecycleManager.localizedContext
        billingHelper = BillingHelper(context) {
            checkPurchases()
        }

        require(R.navigation.billing_lib_nav_graph != -1)

        // The decoded bytes are discarded; decoding only checks that the string is valid Base64,
        // and a failure stops construction at the require below.
        val result = runCatching {
            Base64.decode(
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0Qndc9lAsJfhyPEF1ME0qOOj4ULl9t9bmuGg4pKFxMb79bxM/LTkDJVmqZuNophyfVCP8EJlkxYrgy0OPQWIwWhK7EvUqNDEvQ3Zp7cs7/g81DjUA/XbGjWB5zef2RJkXRM/bw8lqkpe04eHS6Oljbh36Zc1b7RjzISn5CUP1N8tRJLyDzi++CkZAwiptXD3Ml6WED8Bmjoe6EAiYgKQ1LC/t4BP/215xN6rAv/61wr53vF2ozrgZBROq534ZOx2LSHM5VKIfhp07xPrBChsI5OV8hW4quPOvWR1sE+Nu7Vq7CnBA0y+Q43xmhMLb6ARM+8wQe+cpvSPY3Kqg2Q+jwIDAQAB",
                Base64.DEFAULT
            )
        }
        require(result.isSuccess) { "base64Key is invalid" }
        require("https://legal.example/privacy".startsWith("https")) {
            "Link has to use https"
        }
        require("https://legal.example/terms".startsWith("https")) {
            "Link has to use https"
        }

        // observeStarted runs as a coroutine in the process lifecycle scope, so it lasts as long
        // as that scope does.
        lifecycleManager.processLifecycle.lifecycleScope.launch {
            observeStarted(lifecycleManager)
        }
        lifecycleManager.registerAppStartListener(
            recommendationListener,
            CallIfNoMoreImportantActions(0.3)
        )

        // Runs last, after billingHelper and the other fields are assigned.
        Analytics.init(this)
    }

    /**
     * Acknowledges every returned purchase, then compares each configured product id's active
     * state with the tracker. Example: a tracked product whose purchase is no longer active is set
     * to false, hasChanges becomes true, listeners fire and the Result holds true. If getPurchases
     * fails, the Result is a failure and no listener is called.
     */
    suspend fun checkPurchases(): Result<Boolean> = runCatching {
        val purchases = billingHelper.getPurchases().getOrThrow()
        purchases.forEach {
            billingHelper.acknowledgePurchase(it)
        }
        var hasChanges = false
        SubscriptionGate.subscriptionProductIds.forEach { configId ->
            val purchase = purchases.firstOrNull { it.products.first() == configId }
            val active = purchase != null && isActive(purchase)
            if (active && !purchaseSourceTracker.isTracked(configId)) {
                purchaseSourceTracker.track(configId, true)
                hasChanges = true
            }
            if (!active && purchaseSourceTracker.isTracked(configId)) {
                purchaseSourceTracker.track(configId, false)
                hasChanges = true
            }
        }

        if (hasChanges) {
            listeners.forEach {
                it.onSubscriptionsChanged()
            }
        }
        hasChanges
    }

    override suspend fun provideUserData(): Any = buildList<Pair<String, Any?>> {
        add("HasPremium" to hasPremium())
        // A failed purchase query is recorded as null instead of failing the whole user-data
        // build.
        add("Purchases" to billingHelper.getPurchases().getOrNull())
        add("LastPurchaseSourceName" to purchaseSourceTracker.subscriptionPurchaseSource)
        add("PurchaseStatuses" to SubscriptionGate.subscriptionProductIds.joinToString(", ") {
            "$it:${purchaseSourceTracker.isTracked(it)}"
        })
    }

    /**
     * Failure of either query makes the whole Result a failure.
     */
    suspend fun getOffers(): Result<List<PurchaseHolder>> = runCatching {
        val products = billingHelper.getProductDetailsList().getOrThrow()
        val purchases = billingHelper.getPurchases().getOrThrow()
        products
            .asSequence()
            .filter {
                it.productId in SubscriptionGate.subscriptionProductIds
            }
            .flatMap { product ->
                product.subscriptionOfferDetails.orEmpty().map { offer ->
                    PurchaseHolder(
                        product,
                        offer,
                        purchases.find { purchase -> product.productId == purchase.products.first() },
                    )
                }
            }
            // One offer per base plan: the one with the most pricing phases.
            .groupBy {
                // Example: two offers on base plan "x" with one and two pricing phases leave only
                // the two-phase offer; sorting then puts the offer with the highest single phase
                // price first.
                it.offerDetails.basePlanId
            }.map {
                it.value.maxBy { o -> o.offerDetails.pricingPhases.pricingPhaseList.size }
            }.sortedByDescending {
                it.offerDetails.pricingPhases.pricingPhaseList.maxOf { c ->
                    c.priceAmountMicros
                }
            }.toList()
    }

    /**
     * Reads only the tracker, so it reflects the last checkPurchases run and makes no billing
     * call.
     */
    fun hasPremium() = SubscriptionGate.subscriptionProductIds.any {
        purchaseSourceTracker.isTracked(it)
    }

    suspend fun getSubscriptionBundle(): Result<SubscriptionBundle> = runCatching {
        val offers = getOffers().getOrThrow()
        // Any count other than two ends in a failure Result whose message lists the base plan ids
        // found.
        require(offers.size == 2) { "There can be only 2 offers Annual and Monthly ${offers.map { it.offerDetails.basePlanId }}" }

        val one = offers[0]
        val two = offers[1]

        val firstPurchaseActive = one.purchase?.let { p -> isActive(p) } == true
        val secondPurchaseActive = two.purchase?.let { p -> isActive(p) } == true

        SubscriptionBundle(
            annual = subscriptionOfferHolder(two, firstPurchaseActive, true),
            monthly = subscriptionOfferHolder(one, secondPurchaseActive, false)
        )

    }

    /**
     * Restoring is the same purchase check, with the same change detection and listener
     * notification.
     */
    suspend fun restorePurchases() = checkPurchases()

    suspend fun showBillingFlow(
        productDetails: ProductDetails,
        offer: ProductDetails.SubscriptionOfferDetails,
        holder: PurchaseHolder?,
    ) = runCatching {
        // Fails inside the Result, rather than crashing, when no lifecycle manager or current
        // activity is available.
        val activity = requireNotNull(requireNotNull(LifecycleManagerImpl.instance).currentActivity)
        billingHelper.showBillingFlow(
            activity,
            productDetails,
            offer,
            holder
        ).getOrThrow()
    }

    companion object {
        /**
         * Nullable shared reference exposed to Java as a plain static field; callers must handle
         * null.
         */
        @JvmField
        var instance : BillingControllerImpl? = null
    }

}
