/*
 * Keeps the billing repository and the ad mode in step whenever the active subscriptions change.
 * The listener holds the application, reads the subscription status once per change, passes it to
 * the repository and replaces the global ad settings.
 */
package base

import app.compose.lambda.SubscriptionGate
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer.Mode
import com.quanoria.android.apps.tracker.app.TrackerApp
import listeners.BillingViewModel

/**
 * The app's answer to a change of the active subscriptions: the billing repository takes the new
 * state and the ads run in NoAds mode for subscribers, Release for everyone else (as at start-up).
 */
class PurchaseStateListener(private val app: TrackerApp) : BillingViewModel {
    override fun onSubscriptionsChanged() {
        // Read once, so that the repository and the ad mode both act on the same answer.
        val subscribed = SubscriptionGate.isSubscribed()
        app.billingRepository.setSubscribed(subscribed)
        // A new AdsSettings replaces the old one, and the config is copied from the current
        // settings, so only the mode changes.
        AdvertHelper.settings = AdsSettings(if (subscribed) Mode.NoAds else Mode.Release, AdvertHelper.requireSettings().config)
    }
}
