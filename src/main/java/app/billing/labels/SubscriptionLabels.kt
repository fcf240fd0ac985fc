/*
 * Turns a subscription state or a price into display text using strings from the lifecycle
 * manager's localized context.
 */
package app.billing.labels

import android.content.Context
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import app.billing.pricing.PriceInfo

class SubscriptionLabels {

    private val formatter = PriceFormatter()
    /**
     * Read once when constructed; requireNotNull throws if the lifecycle manager instance is still
     * null, so construct only after it is set.
     */
    private val context: Context = requireNotNull(LifecycleManagerImpl.instance).localizedContext

    fun buttonText(state: MSubscriptionState, daysTrial: Int): String = when (state) {
        MSubscriptionState.PurchaseAvailable -> context.getString(R.string.purchase)
        MSubscriptionState.ChangePlanAvailable -> context.getString(R.string.changePlan)
        // Only this branch uses daysTrial, as the trial string's format argument.
        MSubscriptionState.FreeTrialAvailable -> context.getString(R.string.startFreeTrial, daysTrial)
        MSubscriptionState.Purchased -> context.getString(R.string.manage)
    }

    fun priceLabel(price: PriceInfo): String {
        val c = price.currency
        return "${formatter.format(price.price, c)} ${c.symbol} / ${context.getString(R.string.monthCap)}"
    }
}
