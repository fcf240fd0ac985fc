package com.quanoria.android.apps.billing.lib.android.ui.main

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.quanoria.android.apps.base.ui.lib.android.fragment.appContext
import com.quanoria.android.apps.base.ui.lib.android.util.combineState
import com.quanoria.android.apps.base.ui.lib.android.util.mapState
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.billing.lib.android.model.data.BillingError
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionType
import contract.BillingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.billing.labels.SubscriptionLabels
import offers.SubscriptionBundle
import repository.RepositoryHolder
import tracking.logScreenActivity

/**
 * Shows subscription offers and routes purchase, manage and restore actions; results reach the UI
 * through the base class channels.
 */
internal class BillingViewModelImpl(stateHandle: SavedStateHandle) : BaseViewModel(), BillingViewModel {

    private val repositoryHolder = RepositoryHolder()
    private val billingRepository get() = requireNotNull(BillingControllerImpl.instance)
    private val analyticsTracker get() = Analytics.tracker
    private val messageQueue = SubscriptionLabels()
    /**
     * The screen cannot be built without a sourceName argument; it tags the purchase analytics
     * event and the stored purchase source.
     */
    private val sourceName = MutableStateFlow<String>(stateHandle["sourceName"] ?: throw IllegalArgumentException("Update library to version which supports sourceName"))

    private val offersState = MutableStateFlow<Result<SubscriptionBundle>?>(null)
    private val loadingState = MutableStateFlow(false)



    /**
     * Null both before the first load and while a reload is running, because loadOffers clears
     * offersState first; failures also map to null.
     */
    private val offersFlow     = mapState(viewModelScope, offersState) { it?.getOrNull() }

    /**
     * True only when the first subscription of the bundle is already purchased.
     */
    private val buttonLabelFlow = mapState(viewModelScope, offersState) { result ->
        result?.getOrNull()?.subscription?.state == MSubscriptionState.Purchased
    }

    private val buttonState = combineState(viewModelScope, loadingState, offersFlow) { isLoading, offers ->
        offers to isLoading
    }

    init {
        // Registered here and removed in onCleared, so purchase updates stop once the screen is
        // gone.
        billingRepository.listeners.add(this)
    }

    override fun getButtonState(): StateFlow<Pair<SubscriptionBundle?, Boolean>> = buttonState

    override fun getLoadingState(): StateFlow<Boolean>  = loadingState

    override fun getButtonLabelFlow() =  buttonLabelFlow

    override fun getOffersFlow() = offersFlow

    override fun hideLoading() {
        loadingState.update {
            false
        }
    }

    override fun showLoading() {
        loadingState.update {
            true
        }
    }

    override fun onPurchaseStateChanged() {
        // The reload runs in the background; the premium check below reads the controller directly
        // and does not wait for it.
        launchWithLoader {
            loadOffers()
        }
        if (billingRepository.hasPremium) {
            emitTo(messageChannel, appContext().getString(R.string.thankYouForYourOrder))
            analyticsTracker.logScreenActivity("Purchase_${sourceName.value}")
            val purchaseSource = sourceName.value
            repositoryHolder.prefsStore.edit { it.purchaseSource = purchaseSource }
        }
    }

    override fun reloadData() {
        launchWithLoader {
            loadOffers().onFailure { onLoadError(it) }
        }
    }

    override fun openBillingFlow() {
        val payload = offersState.value?.getOrNull() ?: return
        // While loading, the next subscription is chosen instead of the current one.
        val currentSubscription = if (loadingState.value) payload.nextSubscription else payload.subscription
        val activeSubscription = if (loadingState.value) payload.nextSubscription else payload.subscription
        val currentState = currentSubscription.state
        val currentProduct = currentSubscription.product

        // An owned subscription cannot be bought again, so the user is sent to the Play Store
        // subscription page instead; without a purchase or package name nothing happens.
        if (currentState == MSubscriptionState.Purchased) {
            val purchase = currentProduct.purchase ?: return
            val packageName = purchase.packageName ?: return
            val productId = currentProduct.productDetails.productId
            // Play Store page where the user manages this subscription
            val url = "https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName"
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            emitTo(errorChannel, intent)
            return
        }
        // Passed only when the active subscription is purchased, so the billing flow can replace
        // it; otherwise it is null.
        val previousProduct = (if (activeSubscription.state == MSubscriptionState.Purchased) activeSubscription else null)?.product
        launchWithLoader {
            billingRepository.openBillingFlow(
                currentProduct,
                previousProduct
            )
        }
    }

    override fun resolveButtonClick() {
        launchWithLoader {
            loadOffers()
        }
    }

    override fun restoreClick() {
        launchWithLoader {
            billingRepository.queryPurchases()
            loadOffers()
        }
    }

    override fun onCleared() {
        billingRepository.listeners.remove(this)
    }

    private fun onLoadError(e: Throwable) {
        // BILLING_UNAVAILABLE gets its own message asking to update the Play Store; every other
        // error uses the generic load failure.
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
     * Clears offersState first so observers see the loading gap, then stores the result whether it
     * succeeded or failed.
     */
    private suspend fun loadOffers(): Result<SubscriptionBundle> {
        offersState.update {
            null
        }
        val result = billingRepository.getSubscriptionBundle()
        result.onSuccess { bundle ->
            val type = when {
                // The first subscription counts as Annual and the next one as Monthly; Annual wins
                // if both are purchased.
                bundle.subscription.state == MSubscriptionState.Purchased -> MSubscriptionType.Annual
                bundle.nextSubscription.state == MSubscriptionState.Purchased -> MSubscriptionType.Monthly
                else -> null
            }
            val purchaseId = when (type) {
                MSubscriptionType.Annual -> "Annual"
                MSubscriptionType.Monthly -> "Monthly"
                null -> null
            }
            // Sent even when nothing is purchased, with a null value.
            analyticsTracker.setUserProperty(purchaseId, "SubscriptionPurchaseId")
        }
        offersState.update {
            result
        }
        return result
    }
}
