/*
 * All paywall state lives in state flows that the layout observes, plus the last offers bundle,
 * which is held privately. Offers arrive only through onOffersChanged, which stores the bundle,
 * rebuilds the card texts and visibility flags, and then the button text. The plan clicks change
 * only the selection and the button text, never the card texts. Buying, reloading, restoring and
 * the other button action are left to the subclass.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import app.billing.labels.SubscriptionLabels
import app.billing.pricing.PriceInfo
import billing.model.MSubscription
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import offers.SubscriptionBundle
import app.billing.labels.PriceFormatter
import app.billing.ui.PlanItem
import kotlin.math.roundToInt

/**
 * The paywall (billing_layout) as PlansBindingImpl binds it and BillingFragment forwards its clicks:
 * the subclass loads the offers and hands each result to [onOffersChanged]; this class turns them
 * into the two plan cards, the selected plan (annual until the monthly card is tapped) and the text
 * of the purchase button.
 */
abstract class BaseViewModel : com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel() {

    /** Buys the selected plan, or opens its management page when it is the subscribed one. */
    abstract fun openBillingFlow()

    abstract fun reloadData()

    abstract fun resolveButtonClick()

    abstract fun restoreClick()

    private val labels by lazy { SubscriptionLabels() }

    /**
     * The last offers handed over, read by selectedPlan; null until the first result arrives and
     * after any null result.
     */
    private var bundle: SubscriptionBundle? = null

    /**
     * false means the annual plan is selected.
     */
    val monthlySelected = MutableStateFlow(false)

    val planItem = MutableStateFlow<PlanItem?>(null)

    /** The check mark of the annual card: shown while the annual plan is the subscribed one. */
    val annualCheckVisible = MutableStateFlow(false)

    /** The savings card: shown when a month of the annual plan costs less than the monthly plan. */
    @JvmField
    val priceReductionVisible = MutableStateFlow(false)

    val buttonText = MutableStateFlow<String?>(null)

    /** The plan the purchase button acts on, null while no offers are loaded. */
    fun selectedPlan(): MSubscription? = bundle?.let { if (monthlySelected.value) it.monthly else it.annual }

    fun onAnnualPlanClick() {
        monthlySelected.value = false
        updateButton()
    }

    fun onMonthlyPlanClick() {
        monthlySelected.value = true
        updateButton()
    }

    fun onSubscriptionClick() = openBillingFlow()

    /**
     * The percentage a month of the annual plan saves against the monthly plan, rounded: one minus
     * the ratio of the two monthly prices (annual 3.0 and monthly 4.0 a month give 25); 0 without a
     * monthly price.
     */
    fun savedPercent(bundle: SubscriptionBundle): Int =
        if (bundle.monthly.priceMonthly <= 0.0) 0
        else ((1.0 - bundle.annual.priceMonthly / bundle.monthly.priceMonthly) * 100.0).roundToInt()

    /** Shows [offers] (null: nothing loaded) on the plan cards and the button. */
    protected fun onOffersChanged(offers: SubscriptionBundle?) {
        // The bundle is stored first because updateButton reads it through selectedPlan.
        bundle = offers
        planItem.value = offers?.let(::toPlanItem)
        // False while no offers are loaded, since the null-safe chain then compares null.
        annualCheckVisible.value = offers?.annual?.state == MSubscriptionState.Purchased
        // A saving that rounds to 0 hides the card: annual 3.99 against monthly 4.00 a month gives
        // 0.25, rounded to 0; a dearer annual plan gives a negative number and also hides it.
        priceReductionVisible.value = offers != null && savedPercent(offers) > 0
        updateButton()
    }

    private fun updateButton() {
        // The text depends on the selected plan's purchase state and trial days; with no offers
        // loaded it becomes null.
        buttonText.value = selectedPlan()?.let { labels.buttonText(it.state, it.numberOfFreeTrialDays) }
    }

    /**
     * The cards' texts: each plan's price a month, the annual plan's price a year
     * ("<price> <symbol> / Year"), its saving ("Save N%") and the two plans' names.
     */
    private fun toPlanItem(bundle: SubscriptionBundle): PlanItem {
        val context = appContext()
        val currency = bundle.annual.currency
        // The per-year text uses the annual plan's currency for both the formatted amount and its
        // symbol, followed by the localized year word.
        val perYear = PriceFormatter().format(bundle.annual.price, currency) + " " + currency.symbol + " / " + context.getString(R.string.yearCap)
        return PlanItem(
            labels.priceLabel(PriceInfo(bundle.monthly.priceMonthly, bundle.monthly.currency)),
            labels.priceLabel(PriceInfo(bundle.annual.priceMonthly, currency)),
            perYear,
            context.getString(R.string.savePrice, savedPercent(bundle)),
            context.getString(R.string.monthly),
            context.getString(R.string.annual),
            bundle,
        )
    }
}
