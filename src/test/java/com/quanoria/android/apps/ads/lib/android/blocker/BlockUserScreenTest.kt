/*
 * Opens BlockUserFragment inside FullscreenActivity under the full app and checks where its
 * buttons lead and when it closes. The started helper takes intents that Robolectric recorded as
 * started from the application, idling until one matches, so starts before it that do not match
 * are skipped. The second test reports an ad load result to AdvertHelper and checks that only the
 * block screen finishes. StubServer is up for the whole class.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import android.app.Application
import android.content.Intent
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ads library's block screen on the started app: its premium button opens the billing paywall
 * (the app's open-premium action), its contact button the support mail with the user data.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class BlockUserScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun started(what: String, matches: (Intent) -> Boolean): Intent {
        var started: Intent? = null
        // generateSequence stops at the first null from nextStartedActivity. Each pass therefore
        // takes the queued intents in order and consumes them, whether they match or not.
        idleUntil(what) { started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches); started != null }
        // The wait ends only once started is set, so the !! holds.
        return started!!
    }

    @Test
    fun premiumOpensThePaywallAndContactTheSupportMail() {
        // FullscreenActivity.Args carries the fragment class and its empty arguments into the
        // intent's extras.
        val intent = Intent(app, FullscreenActivity::class.java).putExtras(FullscreenActivity.Args(BlockUserFragment::class, bundleOf()))
        val screen = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()

        screen.requireViewById<Button>(R.id.premiumButton).performClick()
        // The paywall is a screen started with BillingFragment as its fragmentClass extra. Its
        // arguments bundle names the source.
        val paywall = started("the paywall") { it.getSerializableExtra("fragmentClass") == BillingFragment::class.java }
        assertEquals("ViewApp", paywall.getBundleExtra("arguments")!!.getString("sourceName"))

        screen.requireViewById<Button>(R.id.contactButton).performClick()
        // The mail intent arrives wrapped in a chooser, so the test unwraps EXTRA_INTENT to check
        // its ACTION_SENDTO.
        val mail = started("the support mail") { it.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_SENDTO, mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun anAdLoadFinishesTheBlockScreenAndKeepsTheOneBelow() {
        // A plain activity started first sits below the block screen. It shows that the load
        // result finishes only the block screen.
        val below = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = Intent(app, FullscreenActivity::class.java).putExtras(FullscreenActivity.Args(BlockUserFragment::class, bundleOf()))
        val screen = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()

        // An ad loads (no error), so the user is no longer to be blocked while the block screen shows.
        AdvertHelper.reportLoadResult(AdFormat.InterstitialAd, null)
        assertTrue(screen.isFinishing)
        assertFalse(below.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }
}
