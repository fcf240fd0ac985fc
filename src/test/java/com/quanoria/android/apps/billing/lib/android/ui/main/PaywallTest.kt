package com.quanoria.android.apps.billing.lib.android.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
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
 * J42/J02 paywall: the billing invitation opens the library's full-screen paywall over the real
 * Play Billing client, which has no Play Store here; no plan can be bought and the gate stays shut.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PaywallTest {

    @Before
    fun setUp() {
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

    @Test
    fun invitationOpensPaywallWithoutPlansAndGateStaysShut() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        requireNotNull(BillingControllerImpl.instance).invitationHelper.showInvitation(host, "Test", false)
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, intent.component?.className)
        val paywall = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = paywall.supportFragmentManager.fragments.filterIsInstance<BillingFragment>().single()
        val binding = fragment.requireBinding()
        assertEquals(View.VISIBLE, binding.buttonPrimary.visibility)
        // No offers without the Play Store: the plan cards stay empty and the button has no plan text.
        assertNull(fragment.viewModel.planItem.value)
        assertNull(fragment.viewModel.buttonText.value)
        assertFalse(SubscriptionGate.isSubscribed())
    }
}
