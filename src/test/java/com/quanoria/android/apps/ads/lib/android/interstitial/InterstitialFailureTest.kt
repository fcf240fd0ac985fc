/*
 * Wires the ads module by hand. A LifecycleManagerImpl is registered on the application and set as
 * the instance, AdvertHelper gets release-mode settings with an interstitial id, and the ads flag
 * is marked initialized. The test then opens an activity, asks AdvertViewerImpl for an ad with a
 * callback that counts navigations, and advances the main looper. The callback must have run
 * exactly once, and no fragment tagged AdLoader may remain. The key's click counter must show that
 * the ad was asked for.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import adconfig.AdvertConfig
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A navigation waits for the interstitial (the screens call adsManager.showAd(key, clicks) {
 * navigate }); when the ad cannot be had (the stand-in SDK fails every load, as with no network)
 * the callback still comes, once, so the navigation goes on, and the loading dialog is gone.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class InterstitialFailureTest {

    @Test
    fun failedInterstitialLetsNavigationGoOn() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val lifecycleManager = LifecycleManagerImpl(application)
        // The manager is set and registered before the activity is built, so it receives that
        // activity's lifecycle callbacks.
        LifecycleManagerImpl.instance = lifecycleManager
        application.registerActivityLifecycleCallbacks(lifecycleManager)
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run {
            interstitialId = "interstitial"
            build()
        })
        // Marks the ads as initialized directly instead of running an initialization.
        AdvertHelper.adsInitialized.set(true)
        val adsManager = AdvertViewerImpl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var navigations = 0
        // The save-trip screen's call: key "always", no clicks needed.
        adsManager.showAd("always", 0) { navigations++ }
        // Well within the 10 s load timeout: the stand-in's failure itself ends the wait.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }

        assertEquals(1, navigations)
        // The loading dialog is looked up by its AdLoader tag; null means none is left on the
        // screen.
        assertNull(activity.supportFragmentManager.findFragmentByTag("AdLoader"))
        // The screen's click count was used up: the ad was asked for, not skipped for a block reason.
        assertEquals(1, adsManager.interstitialController.interstitialKey.increment("always"))
    }
}
