/*
 * Turns a store offer into the plan model the paywall shows, taking the price, currency and trial
 * from its pricing phases and the button state from the purchases.
 */
package bundles

import billing.model.MOffer
import billing.model.MSubscription
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.time.Period
import java.util.Currency
import purchases.isActive

/**
 * The plan shown for one offer: the price of its recurring phase (per month for the annual plan
 * too), the free-trial days of a free first phase and the state of the button.
 * [otherPlanActive] tells whether the other plan is the one subscribed.
 */
fun subscriptionOfferHolder(offer: MOffer, otherPlanActive: Boolean, isAnnual: Boolean): MSubscription {
    val phases = offer.offerDetails.pricingPhases.pricingPhaseList
    // The last pricing phase is taken as the recurring one. An empty phase list throws
    // NoSuchElementException.
    val recurring = phases.last()
    // Converts micros to currency units: 4_990_000 micros gives 4.99.
    val price = recurring.priceAmountMicros / 1_000_000.0
    // Only the first free phase counts, with each month taken as 30 days. P7D gives 7, P1W parses
    // to 7 days, P1M gives 30, and an offer with no free phase gives 0.
    val trialDays = phases.firstOrNull { it.priceAmountMicros == 0L }?.let { Period.parse(it.billingPeriod).days + Period.parse(it.billingPeriod).months * 30 } ?: 0
    // Order matters. An active purchase of this offer wins, then a plan change when the other plan
    // is active, and only then the trial. So a subscriber to the other plan sees a change option
    // even when this plan has a trial.
    val state = when {
        offer.purchase?.let { isActive(it) } == true -> MSubscriptionState.Purchased
        otherPlanActive -> MSubscriptionState.ChangePlanAvailable
        trialDays > 0 -> MSubscriptionState.FreeTrialAvailable
        else -> MSubscriptionState.PurchaseAvailable
    }
    // An annual price of 59.88 shows as 4.99 per month. The currency comes from the recurring
    // phase's ISO code.
    return MSubscription(
        price = price,
        priceMonthly = if (isAnnual) price / 12.0 else price,
        currency = Currency.getInstance(recurring.priceCurrencyCode),
        state = state,
        numberOfFreeTrialDays = trialDays,
        source = offer,
    )
}
