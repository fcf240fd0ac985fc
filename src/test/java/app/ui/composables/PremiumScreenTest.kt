/*
 * Renders PremiumScreen in a Robolectric FragmentActivity with the billing and lifecycle
 * singletons installed. It then clicks the buy button and checks three things: the paywall
 * fragment is added with a PremiumUIFragment child, exactly one analytics action is logged, and
 * the first clickable node calls the back callback. These singletons are static state shared by
 * all tests. setUp installs them before any composition reads them, and tearDown clears them again
 * and cancels the preferences scope.
 */
package app.ui.composables

import android.app.Application
import app.prefs.store.PreferencesSnapshot
import firebase.FirebaseManager
import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.format.UnitFormatter
import billinglib.BillingLibrary
import callbacks.ActionCallbacks.ActionCallback
import clock.ClockSource
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.uiads.PremiumUIFragment
import com.quanoria.android.apps.uishare.ShareDataSource
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wrappers.CallbackWrapper
import com.quanoria.android.apps.testPreferences

/**
 * The premium screen (the drawer's premium_route): the paywall opens inside the screen with the app's billing
 * config, whose child shows the premium features; the back arrow runs the route's back callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PremiumScreenTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Scope handed to testPreferences; cancelled in tearDown so its jobs do not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Before
    fun setUp() {
        LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext<Application>())
        BillingLibrary.instance = BillingLibrary(2)
        // The billing config as TrackerApp hands it over.
        BillingControllerImpl.instance = BillingControllerImpl(CallbackWrapper(ActionCallback(10), 2))
    }

    @After
    fun tearDown() {
        // Puts back a plain PreferencesSnapshot so the logging override made in the test does not
        // record other tests' events.
        FirebaseManager.instance = PreferencesSnapshot()
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
        scope.cancel()
    }

    @Test
    fun premiumRouteShowsPaywallWithPremiumFeaturesAndGoesBack() {
        val preferences = testPreferences(scope, "premium-test")
        val viewModel = PremiumViewModel(
            ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)), ClockSource(15), context
        )
        var backClicks = 0
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setContent { PremiumScreen({ backClicks++ }, viewModel = viewModel) }
        // The main looper and Compose are idled in turn, twice, so work posted while composing
        // settles before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        // The premium offer comes first; its button opens the paywall and logs the step.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
        val logged = mutableListOf<String>()
        // The override is installed only after the first render, so the list holds just what the
        // click reports.
        FirebaseManager.instance = object : PreferencesSnapshot() {
            override fun logAction(actionName: String, params: Map<String, String>) { logged += actionName }
        }
        composeRule.onNodeWithText(context.getString(R.string.buy_premium)).performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("TrackerAndroid_Premium_ShowSubscriptions"), logged)

        // The paywall is in the screen, and its child is the premium features page.
        val paywall = host.supportFragmentManager.fragments.single()
        // Compared by class name, so the test holds no reference to the billing library's fragment
        // class.
        assertEquals("com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment", paywall.javaClass.name)
        assertTrue(paywall.childFragmentManager.fragments.single() is PremiumUIFragment)
        composeRule.onNodeWithText(context.getString(R.string.premium_features)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.premium)).assertExists()

        // The back arrow is the first clickable node (the top bar's).
        composeRule.onAllNodes(hasClickAction())[0].performClick()
        assertEquals(1, backClicks)
    }
}
