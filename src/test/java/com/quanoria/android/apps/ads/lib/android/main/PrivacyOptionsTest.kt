/*
 * Sets up the ads module by hand: a lifecycle manager registered and installed as the instance,
 * and release-mode settings from a default AdvertConfig. It then opens an activity and asks
 * AdvertViewerImpl for the privacy options. After the main looper drains, an error dialog fragment
 * tagged ErrorMessage must sit in that activity's fragment manager.
 */
package com.quanoria.android.apps.ads.lib.android.main

import adconfig.AdvertConfig
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings row re-opens the privacy options through adsManager.showPrivacyOptions(); when
 * the consent form can't be had (the UMP stand-in has no consent server) the user gets the error
 * dialog instead of nothing.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PrivacyOptionsTest {

    @Test
    fun unavailablePrivacyFormShowsErrorDialog() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val lifecycleManager = LifecycleManagerImpl(application)
        LifecycleManagerImpl.instance = lifecycleManager
        application.registerActivityLifecycleCallbacks(lifecycleManager)
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).build())
        val adsManager = AdvertViewerImpl()
        // The activity is built after the lifecycle manager is registered, so the manager receives
        // its lifecycle callbacks.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        adsManager.showPrivacyOptions()
        // idle runs all tasks queued on the main looper so far, so work posted by
        // showPrivacyOptions completes before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ErrorMessage"))
    }
}
