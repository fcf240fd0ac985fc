/*
 * Bundles one subscription's prices, currency, state and free-trial length with its source MOffer.
 */
package billing.model

import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.util.Currency

data class MSubscription(
    val price: Double,
    val priceMonthly: Double,
    val currency: Currency,
    val state: MSubscriptionState,
    val numberOfFreeTrialDays: Int,
    val source: MOffer,
)
