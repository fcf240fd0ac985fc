package com.quanoria.android.apps.billing.lib.android.ui.main

import androidx.lifecycle.viewModelScope
import billing.PurchaseHolder
import com.quanoria.android.apps.billing.lib.android.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BillingViewModelImpl : BaseViewModel() {

    fun onPurchaseStateChanged() {
        viewModelScope.launch {
            loadOffers()
        }
    }

    private fun openBillingFlow(
        offer: PurchaseHolder,
        oldOffer: PurchaseHolder?
    ) {
        // Failures from the billing flow are routed to onLoadError; success needs no handling
        // here.
        viewModelScope.launch {
            billingRepository.showBillingFlow(
                offer.productDetails,
                offer.subscriptionOffer,
                oldOffer
            ).onFailure(::onLoadError)
        }
    }

    /**
     * Unlike resolveButtonClick, load failures here are not passed to onLoadError.
     */
    override fun reloadData() {
        viewModelScope.launch {
            loadOffers()
        }
    }

    override fun resolveButtonClick() {
        viewModelScope.launch {
            loadOffers().onFailure(::onLoadError)
        }
    }

    /**
     * Waits two seconds before restoring, then reports only when restorePurchases succeeds with
     * false: a message if premium is already held, otherwise a result explaining no active
     * subscription. A true result shows nothing.
     */
    override fun restoreClick() {
        viewModelScope.launch {
            delay(2.seconds)
            billingRepository.restorePurchases().onSuccess { restored ->
                if (!restored) {
                    if (billingRepository.hasPremium()) {
                        messageChannel.emitTo(appContext.getString(R.string.purchasesRestored))
                    } else {
                        resultChannel.emitTo(appContext.getString(R.string.noActiveSubscriptionsDesc))
                    }
                }
            }.onFailure(::onLoadError)
        }
    }
}
