/*
 * Runs with HostTrackerApp as the application, so its startup has already installed the billing
 * controller and ad settings the test reads. A purchase is recorded in the controller's purchase
 * tracker and every listener is told the subscriptions changed. After the main looper runs, the
 * repository's purchased flag must be true and ads must be blocked.
 */
package base

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.TrackerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Ads off when subscribed: TrackerApp's purchase listener, told by the billing controller that
 * the subscriptions changed, flips the billing repository and puts the ads in NoAds mode.
 * (Pending: moves to src/test/java when TrackerApp is in the build; HostTrackerApp is in src/test/pending too.)
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class PurchaseStateListenerTest {
    @Test
    fun purchaseFlipsRepositoryAndTurnsAdsOff() {
        val app = ApplicationProvider.getApplicationContext<TrackerApp>()
        // requireNotNull fails at once if the application's startup did not install the
        // controller.
        val controller = requireNotNull(BillingControllerImpl.instance)
        // Unpaid at start: Release mode.
        assertNotEquals("AdsMode is NoAds", AdvertHelper.requireSettings().blockReason)

        // The test's own purchase, announced to the listeners as the controller's purchase check does.
        controller.purchaseSourceTracker.track("sub_boat_tracker", true)
        controller.listeners.forEach { it.onSubscriptionsChanged() }
        // Runs whatever the listeners posted to the main looper before the flag and the ad mode
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(app.billingRepository.purchasedFlow.value)
        assertEquals("AdsMode is NoAds", AdvertHelper.requireSettings().blockReason)
        assertFalse(AdvertHelper.requireSettings().shouldShowAds)
    }
}
