/*
 * Opens the paywall through the billing controller's invitation helper. Each read of instance
 * wraps the current BillingControllerImpl.instance in a new PremiumManager, so callers must
 * null-check it, and two reads never return the same object.
 */
package premium

import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl

/**
 * The billing library's premium entry: opens its paywall (BillingFragment, full screen) for a
 * source name, which tags the purchase. There is one once the library is set up (TrackerApp).
 */
class PremiumManager private constructor(private val billing: BillingControllerImpl) {
    fun openPremium(activity: FragmentActivity, sourceName: String) =
        billing.invitationHelper.showInvitation(activity, sourceName, true)

    companion object {
        /** Null until the billing library is set up. */
        val instance: PremiumManager? get() = BillingControllerImpl.instance?.let(::PremiumManager)
    }
}
