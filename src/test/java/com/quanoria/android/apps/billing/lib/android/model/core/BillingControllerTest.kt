/*
 * Before each test, installs LifecycleManagerImpl, BillingLibrary and a BillingControllerImpl as
 * their singletons, and clears them after, so no state crosses tests. One test runs checkPurchases
 * over the real client, which cannot connect here, and expects no subscription. The other tests
 * reach into the controller's private billingHelper and its connection by reflection to swap in
 * TestBillingClient. That client answers at once with a fixed purchase and records the tokens it
 * acknowledges. The tests then read the result of checkPurchases, SubscriptionGate, a repository
 * updated through a listener, and the recorded acknowledgements.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.compose.lambda.SubscriptionGate
import billinglib.BillingLibrary
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import listeners.BillingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Billing: the controller as TrackerApp installs it, over the real Play Billing client
 * (no Play Store here) or over this test's own client that returns the purchase the test sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class BillingControllerTest {

    /**
     * Set in setUp, so each test gets a new controller.
     */
    private lateinit var controller: BillingControllerImpl

    @Before
    fun setUp() {
        // The lifecycle manager instance is in place before the controller is built.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
        BillingLibrary.instance = BillingLibrary(2)
        controller = BillingControllerImpl { null }
        // Installed as the singleton, so code that reaches the controller through instance uses
        // this one.
        BillingControllerImpl.instance = controller
    }

    @After
    fun tearDown() {
        // The singletons are cleared in reverse order of setUp.
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
    }

    @Test
    fun withoutPlayStoreTheGateSaysNotSubscribed() {
        val checked = runBlocking {
            // Drains the main looper before checkPurchases is awaited.
            shadowOf(Looper.getMainLooper()).idle()
            // withTimeoutOrNull gives null if checkPurchases does not finish within 5 s, and the
            // assertion accepts that.
            withTimeoutOrNull(5_000) { controller.checkPurchases() }
        }
        // Any of three outcomes passes: a timeout (null), a failed Result, or a success that
        // reports no change (false). Only a successful true fails the test.
        assertTrue(checked == null || checked.isFailure || checked.getOrNull() == false)
        // SubscriptionGate is read directly, because the controller's outcome is not fixed in this
        // test.
        assertFalse(SubscriptionGate.isSubscribed())
    }

    @Test
    fun testPurchaseFlipsRepositoryAndIsAcknowledged() {
        // The purchase is unacknowledged, so the check has to acknowledge it.
        val client = TestBillingClient(purchase(acknowledged = false))
        useClient(client)
        // Dispatchers.Unconfined starts the repository's coroutines on the calling thread, so its
        // flow can update before the assertions.
        val repository = BillingRepositoryImpl(MutableStateFlow(false), CoroutineScope(Dispatchers.Unconfined))
        // Seeds the repository with the gate's value before the check.
        repository.setSubscribed(SubscriptionGate.isSubscribed())
        // The listener copies the gate into the repository each time the controller reports that
        // subscriptions changed.
        controller.listeners.add(object : BillingViewModel {
            override fun onSubscriptionsChanged() = repository.setSubscribed(SubscriptionGate.isSubscribed())
        })

        val changed = runBlocking { controller.checkPurchases() }

        // true means the subscription state changed: the purchase made the user subscribed.
        assertEquals(true, changed.getOrThrow())
        assertTrue(SubscriptionGate.isSubscribed())
        // purchasedFlow got the change through the listener added above.
        assertTrue(repository.purchasedFlow.value)
        // The recorded token is the purchaseToken from purchase's JSON, acknowledged exactly once.
        assertEquals(listOf("token-1"), client.acknowledged)
    }

    @Test
    fun acknowledgedPurchaseIsNotAcknowledgedAgainAndRecheckChangesNothing() {
        val client = TestBillingClient(purchase(acknowledged = true))
        useClient(client)

        val first = runBlocking { controller.checkPurchases() }
        val second = runBlocking { controller.checkPurchases() }

        // The first check sees the purchase and reports a change (true). The second finds the same
        // state and reports none (false).
        assertEquals(true, first.getOrThrow())
        assertEquals(false, second.getOrThrow())
        // The purchase is already acknowledged, so acknowledgePurchase is never called.
        assertTrue(client.acknowledged.isEmpty())
    }

    /**
     * acknowledged is spliced into the JSON, so one builder gives both kinds of purchase. The
     * token is token-1 in both.
     */
    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"com.quanoria.android.apps","productId":"sub_boat_tracker",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":$acknowledged,"autoRenewing":true}""",
        "signature",
    )

    /** Puts the test's client in the controller's connection in place of the Play Store one. */
    private fun useClient(client: BillingClient) {
        // billingHelper is private in BillingControllerImpl, and billingClient is the client field
        // of BillingClientHolderImpl, held as the helper's connection. If either field is renamed
        // or changes type, these lookups throw and the tests fail.
        val helperField = BillingControllerImpl::class.java.getDeclaredField("billingHelper").apply { isAccessible = true }
        val helper = helperField.get(controller) as BillingHelperImpl
        val clientField = BillingClientHolderImpl::class.java.getDeclaredField("billingClient").apply { isAccessible = true }
        // Must run before checkPurchases, so the controller uses this client.
        clientField.set(helper.connection, client)
    }

    /** A connected client that holds the purchases this test sets and records acknowledgements. */
    private class TestBillingClient(vararg purchases: Purchase) : BillingClient() {
        /**
         * Holds the purchases as a List, the form the purchases listener is given.
         */
        val purchases = purchases.toList()
        val acknowledged = mutableListOf<String>()
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        /**
         * Reports ready and connected, and startConnection calls back OK at once, so a connection
         * attempt ends immediately.
         */
        override fun isReady() = true
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)
        override fun endConnection() {}
        /**
         * Answers every purchase query with the same list, whatever the params ask for.
         */
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, purchases)
        /**
         * Records the token before answering OK, so acknowledged lists every acknowledge call in
         * order.
         */
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged.add(params.purchaseToken)
            listener.onAcknowledgePurchaseResponse(ok)
        }

        /**
         * Every other call throws UnsupportedOperationException, so a test fails loudly if
         * checkPurchases reaches any of them.
         */
        override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = unsupported()
        override fun isFeatureSupported(feature: String): BillingResult = unsupported()
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = unsupported()
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unsupported()
        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unsupported()
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unsupported()
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) = unsupported()
        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unsupported()
        override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = unsupported()
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unsupported()

        /**
         * The Nothing return type lets this one helper stand as the result of any override,
         * whatever that override returns.
         */
        private fun unsupported(): Nothing = throw UnsupportedOperationException()
    }
}
