/*
 * Drives the billing library's paywall under Robolectric. setUp installs the lifecycle manager,
 * billing library and billing controller singletons. openPaywall has the controller's invitation
 * helper start the full-screen host activity, then returns the one BillingFragment that activity
 * shows. Each test checks that fragment's view model and binding. The singletons are process-wide,
 * so tearDown nulls them in the reverse of setUp's order. The second test hands the view model an
 * offer bundle through its private onOffersChanged by reflection, since the real client yields no
 * offers here.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import billing.model.MOffer
import billing.model.MSubscription
import billing.model.MSubscriptionBundle
import com.android.billingclient.api.ProductDetails
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.data.MSubscriptionState
import java.util.Currency
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.compose.lambda.SubscriptionGate
import billing.FragmentScreen
import billinglib.BillingLibrary
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Paywall: the billing invitation opens the library's full-screen paywall over the real
 * Play Billing client, which has no Play Store here; no plan can be bought and the gate stays shut.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PaywallTest {

    @Before
    fun setUp() {
        // Set before the controller, whose invitation helper openPaywall uses; tearDown nulls all
        // three again after every test.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl { FragmentScreen(Fragment::class) }
    }

    @After
    fun tearDown() {
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
    }

    private fun openPaywall(): BillingFragment {
        // Any FragmentActivity serves as host. setup() carries it through create, start and
        // resume, so it is in a state to start activities.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The helper answers the invitation by starting an activity rather than drawing in place,
        // which is why the started intent is read below.
        requireNotNull(BillingControllerImpl.instance).invitationHelper.showInvitation(host, "Test", false)
        // Runs the work posted to the main thread, so the start request is recorded before the
        // host's shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records started activities instead of launching them. The intent is taken
        // from the host's shadow and must name FullscreenActivity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, intent.component?.className)
        // The paywall activity is built by hand from that same intent, so its extras decide which
        // fragment it hosts. The idle that follows lets the fragment transaction commit.
        val paywall = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the activity holds no BillingFragment or more than one.
        return paywall.supportFragmentManager.fragments.filterIsInstance<BillingFragment>().single()
    }

    @Test
    fun invitationOpensPaywallWithoutPlansAndGateStaysShut() {
        val fragment = openPaywall()
        val binding = fragment.requireBinding()
        // The primary button is shown even when no plan has loaded.
        assertEquals(View.VISIBLE, binding.buttonPrimary.visibility)
        // No offers without the Play Store: the plan cards stay empty and the button has no plan text.
        assertNull(fragment.viewModel.planItem.value)
        assertNull(fragment.viewModel.buttonText.value)
        // SubscriptionGate is global state, so this checks that merely opening the paywall grants
        // no subscription.
        assertFalse(SubscriptionGate.isSubscribed())
    }

    @Test
    fun plansShowThePricesAMonthTheAnnualPriceAYearAndTheSaving() {
        val fragment = openPaywall()
        // Offers as the Play Store would give them: 4 € a month, or 36 € a year (3 € a month).
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
            """{"productId":"sub_boat_tracker","type":"subs","title":"t","name":"n","description":"d","subscriptionOfferDetails":[{"basePlanId":"b","offerIdToken":"o","offerTags":[],"pricingPhases":[{"billingPeriod":"P1M","formattedPrice":"4","priceAmountMicros":4000000,"priceCurrencyCode":"EUR","recurrenceMode":1}]}]}""")
        // ProductDetails has no public constructor, so its private String constructor is called
        // with the JSON above. That JSON describes one monthly (P1M) subs offer of 4,000,000
        // micros in EUR, i.e. 4 €. Its first offer details back both subscriptions below.
        val offer = MOffer(details, details.subscriptionOfferDetails!![0], null)
        val eur = Currency.getInstance("EUR")
        // The first subscription carries 36.0 and 3.0 and is read back from tv2 and tv2Sub. The
        // second carries 4.0 twice and is read back from tv1.
        val bundle = MSubscriptionBundle(
            MSubscription(36.0, 3.0, eur, MSubscriptionState.PurchaseAvailable, 0, offer),
            MSubscription(4.0, 4.0, eur, MSubscriptionState.PurchaseAvailable, 0, offer))
        // onOffersChanged is private to BaseViewModel, so it is looked up on that class and
        // invoked on the fragment's view model as if the billing client had delivered offers. The
        // idle then lets the views observe the new state.
        BaseViewModel::class.java.getDeclaredMethod("onOffersChanged", MSubscriptionBundle::class.java)
            .apply { isAccessible = true }.invoke(fragment.viewModel, bundle)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.requireBinding()
        // Prices are formatted with two decimals and the euro sign after the amount.
        assertEquals("4.00 € / Month", binding.tv1.text.toString())
        assertEquals("3.00 € / Month", binding.tv2.text.toString())
        assertEquals("36.00 € / Year", binding.tv2Sub.text.toString())
        // The saving compares the annual plan's monthly price with the monthly plan's: (4 − 3) / 4
        // = 25 %.
        assertEquals("Save 25%", binding.root.findViewById<TextView>(R.id.priceReduction)!!.text.toString())
        assertEquals(View.VISIBLE, binding.containerPriceReduction.visibility)
    }
}
