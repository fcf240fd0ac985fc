package com.quanoria.android.apps.ads.lib.android.interstitial

import adconfig.AdvertConfig
import admodel.AdFailure
import admodel.AdResult
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.ads.lib.android.base.AdManager
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdLoader
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialControllerImpl
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J43: a navigation waits for the interstitial; when the ad cannot be had (the stand-in SDK fails every
 * load, as with no network) the callback still comes, once, with AdFailure, so the navigation goes on.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class InterstitialFailureTest {

    @Test
    fun failedInterstitialLetsNavigationGoOn() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val lifecycleManager = LifecycleManagerImpl(application)
        LifecycleManagerImpl.instance = lifecycleManager
        application.registerActivityLifecycleCallbacks(lifecycleManager)
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run {
            interstitialId = "interstitial"
            build()
        })
        AdvertHelper.adsInitialized.set(true)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        val controller = InterstitialControllerImpl(
            RewardedInterstitialControllerImpl(AdManager(RewardedInterstitialAdLoader())),
            AdManager(InterstitialAdLoader()),
        )
        val results = mutableListOf<AdResult>()

        // Target 0 clicks: the click counter allows the ad at once.
        controller.showAd("History", 0) { result -> results += result }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(1, results.size)
        assertTrue(results.single() is AdFailure)
        assertEquals(AdFormat.InterstitialAd, results.single().adFormat)
    }
}
