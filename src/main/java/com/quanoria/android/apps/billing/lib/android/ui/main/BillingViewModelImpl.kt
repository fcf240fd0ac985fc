/*
 * Drives the plans screen: it loads the subscription bundle from the billing controller, publishes
 * it through onOffersChanged and reports results and failures on the base class channels. It
 * registers itself as a controller listener at construction and unregisters in onCleared, so
 * purchase changes trigger a reload while the view model lives. The cached offers field is what
 * openBillingFlow reads, and it is null while a load is running or after a failed one. Reloads
 * started from init, reloadData and purchase changes ignore failures, but the resolve and restore
 * actions send failures to onLoadError.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.billing.lib.android.model.data.BillingError
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BillingViewModel
import offers.PurchaseHolder
import offers.SubscriptionBundle

internal class BillingViewModelImpl(stateHandle: SavedStateHandle) : BaseViewModel(), BillingViewModel {

    /**
     * A getter, so the controller instance is looked up again on every access rather than captured
     * once.
     */
    private val billingRepository get() = requireNotNull(BillingControllerImpl.instance)
    private val analyticsTracker get() = Analytics.tracker

    /**
     * The source name must be present in the saved state, usually from the fragment arguments, or
     * construction throws.
     */
    private val sourceName: String = stateHandle["sourceName"] ?: throw IllegalArgumentException("Update library to version which supports sourceName")

    init {
        // Registration comes before the first load so a purchase change during that load still
        // triggers a reload.
        billingRepository.listeners.add(this)
        reloadData()
    }

    override fun onSubscriptionsChanged() = onPurchaseStateChanged()

    /**
     * The reload is launched asynchronously, so the premium check below runs at once against the
     * controller and does not wait for the new offers.
     */
    fun onPurchaseStateChanged() {
        viewModelScope.launch {
            loadOffers()
        }
        if (billingRepository.hasPremium()) {
            emitTo(messageChannel, appContext().getString(R.string.thankYouForYourOrder))
            Analytics.logEvent("Purchase_$sourceName")
            // Records which screen source produced the purchase, the same name logged in the
            // analytics event.
            billingRepository.purchaseSourceTracker.subscriptionPurchaseSource = sourceName
        }
    }

    /**
     * Failures of the billing flow go through onLoadError, like load failures.
     */
    private fun openBillingFlow(
        offer: PurchaseHolder,
        oldOffer: PurchaseHolder?
    ) {
        viewModelScope.launch {
            billingRepository.showBillingFlow(
                offer.productDetails,
                offer.offerDetails,
                oldOffer
            ).onFailure(::onLoadError)
        }
    }

    /**
     * An owned plan cannot be bought again, so the user is sent to the Play Store subscription
     * page instead; another plan replaces the subscribed one through the billing flow.
     */
    override fun openBillingFlow() {
        // Does nothing until offers have loaded and a plan is selected.
        val selected = selectedPlan() ?: return
        val offers = offers ?: return
        if (selected.state == MSubscriptionState.Purchased) {
            val purchase = selected.source.purchase ?: return
            val productId = selected.source.productDetails.productId
            // Play Store page where the user manages this subscription
            val url = "https://play.google.com/store/account/subscriptions?sku=$productId&package=${purchase.packageName}"
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            emitTo(errorChannel, intent)
            return
        }
        // With monthly owned and annual selected, the monthly source is passed as the plan to
        // replace; when the other plan is not owned, null is passed and a plain purchase starts.
        val other = if (selected === offers.annual) offers.monthly else offers.annual
        openBillingFlow(selected.source, other.source.takeIf { other.state == MSubscriptionState.Purchased })
    }

    override fun reloadData() {
        viewModelScope.launch {
            // Any failure here is dropped; the cards simply stay empty.
            loadOffers()
        }
    }

    override fun resolveButtonClick() {
        viewModelScope.launch {
            loadOffers().onFailure(::onLoadError)
        }
    }

    override fun restoreClick() {
        viewModelScope.launch {
            // Waits two seconds before asking the controller to restore.
            delay(2.seconds)
            // A message is emitted only when restore succeeds with false: premium shows the
            // restored notice, otherwise the no-subscription notice; success with true emits
            // nothing here.
            billingRepository.restorePurchases().onSuccess { restored ->
                if (!restored) {
                    if (billingRepository.hasPremium()) {
                        messageChannel.emitTo(appContext().getString(R.string.purchasesRestored))
                    } else {
                        resultChannel.emitTo(appContext().getString(R.string.noActiveSubscriptionsDesc))
                    }
                }
            }.onFailure(::onLoadError)
        }
    }

    override fun onCleared() {
        // Pairs with the registration in init so the controller stops calling a cleared view
        // model.
        billingRepository.listeners.remove(this)
    }

    private var offers: SubscriptionBundle? = null

    private fun onLoadError(e: Throwable) {
        // BILLING_UNAVAILABLE gets the update-Play-Store hint on resultChannel; every other error
        // goes to eventChannel as a message paired with the throwable.
        if (e is BillingError && e.code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            emitTo(
                resultChannel,
                appContext().getString(R.string.updatePlayStoreInfo)
            )
        } else {
            emitTo(
                eventChannel,
                appContext().getString(R.string.failedToLoadProducts) to e
            )
        }
    }

    /**
     * Clears the offers first so the cards show the loading gap, then shows the result whether it
     * succeeded or failed.
     */
    private suspend fun loadOffers(): Result<SubscriptionBundle> {
        offers = null
        onOffersChanged(null)
        // For example, annual Purchased and monthly not gives type Annual and the user property
        // value "Annual"; with neither purchased the property is set to null.
        val result = billingRepository.getSubscriptionBundle()
        result.onSuccess { bundle ->
            val type = when {
                // Annual wins if both are purchased.
                bundle.annual.state == MSubscriptionState.Purchased -> MSubscriptionType.Annual
                bundle.monthly.state == MSubscriptionState.Purchased -> MSubscriptionType.Monthly
                else -> null
            }
            val purchaseId = when (type) {
                MSubscriptionType.Annual -> "Annual"
                MSubscriptionType.Monthly -> "Monthly"
                null -> null
            }
            analyticsTracker.setUserProperty(purchaseId, "SubscriptionPurchaseId")
        }
        // On failure getOrNull yields null, so the offers stay cleared and the cards are notified
        // with null again.
        offers = result.getOrNull()
        onOffersChanged(offers)
        return result
    }
}
