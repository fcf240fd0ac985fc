/*
 * Performs the app's one-time library startup in onCreate, in a fixed order: permission flow, map
 * tile settings, lifecycle manager, Firebase, recommendations, billing, ads and ad activity
 * callbacks, user data provider, then two repository refreshes. Most library singletons are
 * guarded by require checks, so a repeated setup or a missing prerequisite throws at startup.
 * Billing and ads register keys on the Firebase manager set just before them.
 */
package com.quanoria.android.apps.tracker.app

import adcallbacks.AdEventCallback
import adconfig.AdvertConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import appdata.RegionRecord
import base.BaseApplication
import base.PurchaseStateListener
import billinglib.BillingLibrary
import premium.PremiumManager
import premium.PremiumOfferAction
import callbacks.ActionCallbacks.ActionCallback
import com.quanoria.android.apps.R
import com.quanoria.android.apps.ads.lib.android.helpers.AdsCallback
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer.Mode
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.PaddleSpotsRepository
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.datatrip.FirebaseUserDataProviderImpl as UserPreferencesProvider
import com.quanoria.android.apps.firebase.manager.lib.android.FirebaseManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallAfterMoreImportantActions
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentSuspendAction
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleMarker
import com.quanoria.android.apps.lifecycle.manager.lib.android.NothingToDisplay
import com.quanoria.android.apps.recommendation.lib.android.RecommendationViewer
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import dagger.hilt.android.HiltAndroidApp
import dev.shreyaspatil.permissionFlow.PermissionFlow
import firebase.FirebaseManager
import labmap.LabMap
import mapconfig.MapConfiguration
import mediation.AdsActivityCallbacks
import mediation.AdsMediations
import app.compose.lambda.SubscriptionGate
import wrappers.CallbackWrapper
import java.io.File
import javax.inject.Inject
import kotlin.math.max

@HiltAndroidApp
open class TrackerApp : BaseApplication(), LifecycleObserver, FragmentSuspendAction {

    /**
     * As a FragmentSuspendAction it reports NothingToDisplay for any activity, without doing any
     * work.
     */
    override suspend fun perform(
        activity: FragmentActivity
    ) = NothingToDisplay

    @Inject lateinit var appData: RegionRecord

    @Inject lateinit var billingRepository: BillingRepositoryImpl
    @Inject lateinit var paddleSpotsRepository: PaddleSpotsRepository
    @Inject lateinit var parkResortsRepository: ParkResortsRepository
    @Inject lateinit var firebaseUserDataProvider: UserPreferencesProvider
    /**
     * Built with the application and attached to the billing controller's listeners during
     * onCreate.
     */
    val onPurchaseStateChangedListener = PurchaseStateListener(this)

    override fun onCreate() {
        super.onCreate()
        PermissionFlow.init(this)

        // A second run fails here with IllegalArgumentException; the flag is set only after every
        // map setting below has been applied.
        require(!LabMap.initialized) { "LabMap already initialized" }
        // Both the external files directory and the lifecycle manager instance must be non-null,
        // even though that instance is initialized only further down. getExternalFilesDir returns
        // null when shared storage is unavailable, and startup then throws.
        val externalFilesDir = requireNotNull(requireNotNull(LifecycleManagerImpl.instance).context().getExternalFilesDir(null))
        // Tiles go under osmdroid_base/cache in that directory; mkdirs just returns false when a
        // folder already exists.
        val basePath = File("${externalFilesDir.path}/osmdroid_base")
        basePath.mkdirs()
        val tileCache = File("${basePath.path}/cache")
        tileCache.mkdirs()
        val config = MapConfiguration.getInstance()
        // Doubles the library's current tile count, so 500 becomes 1000; toShort wraps silently
        // past 32767.
        config.cacheTileCount = (MapConfiguration.getInstance().cacheTileCount * 2).toShort()
        config.userAgent = requireNotNull(LifecycleManagerImpl.instance).context().packageName
        // Uses four threads per core with a floor of 2. On 8 cores this gives 32 download threads,
        // 128 file-system threads and queues of 640 each.
        val threads = max(Runtime.getRuntime().availableProcessors() * 4, 2)
        config.downloadThreads = threads.toShort()
        config.fileSystemThreads = (threads * 4).toShort()
        config.downloadQueueSize = (threads * 20).toShort()
        config.fileSystemQueueSize = (threads * 20).toShort()
        config.expirationDuration = 31536000000L
        config.cacheMaxBytes = 10737418240L
        config.cacheTrimBytes = 9663676416L
        config.basePath = basePath
        config.tileCachePath = tileCache
        LabMap.initialized = true
        requireNotNull(LifecycleManagerImpl.instance).initialize(this, CallAfterMoreImportantActions())

        val firebaseManager = FirebaseManagerImpl()
        // Comparing a fresh object with the current instance, and then checking the flag, makes a
        // second setup throw instead of replacing the manager.
        require(firebaseManager != FirebaseManager.instance) { "Initialize with a new instance" }
        require(!FirebaseManager.initialized) { "Firebase already initialized" }
        FirebaseManager.initialized = true
        FirebaseManager.instance = firebaseManager

        val inflater = AdsCallback(20)
        require(RecommendationViewer.instance == null) { "Recommendation lib already initialized" }
        RecommendationViewer.instance = RecommendationViewer(true, true, inflater)

        val productIds = SubscriptionGate.subscriptionProductIds
        // appData must be injected before billing starts
        appData
        appData
        val billingCallback = ActionCallback(10)
        require(BillingLibrary.instance == null) { "Billing lib already initialized" }
        // Uses the Firebase manager set above, so billing must stay after it.
        FirebaseManager.instance.registerKeys("SubscriptionPurchased", "SubscriptionPurchaseId")
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl(CallbackWrapper(billingCallback, 2))
        // Both singletons are confirmed to exist before the purchase listener is attached to the
        // controller.
        requireNotNull(BillingLibrary.instance)
        requireNotNull(BillingControllerImpl.instance).listeners.add(onPurchaseStateChangedListener)
        // Seeds the repository with the subscription status known at startup.
        billingRepository.setSubscribed(SubscriptionGate.isSubscribed())

        // Computed once here: a subscriber gets NoAds, and anyone else gets Release.
        val mode = if (SubscriptionGate.isSubscribed()) Mode.NoAds else Mode.Release
        // Builds the ad slot config with unit ids from string resources and an empty test-device
        // list; run yields the result of build().
        val slots = AdvertConfig(0).run {
            testDevices = ArrayList()
            bannerId = getString(R.string.banner_id)
            interstitialId = getString(R.string.interstitial_id)
            rewardedId = getString(R.string.rewarded_id)
            openId = getString(R.string.open_id)
            rewardedInterstitialId = getString(R.string.rewarded_interstitial_id)
            eventCallback = AdEventCallback(5)
            // The ads library's premium action (its block screen's premium button): the billing
            // library's paywall, under the source "ViewApp"; a failure is only printed.
            openPremiumCallback = PremiumOfferAction { activity ->
                runCatching { requireNotNull(PremiumManager.instance).openPremium(activity, "ViewApp") }
                    .onFailure { println("================= OpenPremiumCallback exc ${it.localizedMessage}") }
            }
            build()
        }

        // Settings are stored before the ads manager is created, and requireSettings below reads
        // them, so this order must hold.
        require(AdvertHelper.adsManager == null) { "Ads already configured" }
        FirebaseManager.instance.registerKeys("IsConsentGiven", "IsPrivacyRequired")
        AdvertHelper.settings = AdsSettings(mode, slots)

        val builder = RequestConfiguration.Builder()
        // Test device ids are set only in debug mode; otherwise a default request configuration is
        // applied.
        if (AdvertHelper.requireSettings().isDebugMode()) {
            builder.setTestDeviceIds(AdvertHelper.requireSettings().config.testDeviceIds)
        }

        MobileAds.setRequestConfiguration(builder.build())
        AdvertHelper.adsManager = AdvertViewerImpl()
        // Records under ShowingAds whether the stored settings allow ads.
        FirebaseManager.instance.setUserProperty(AdvertHelper.requireSettings().canShowAds(), "ShowingAds")

        require(AdsMediations.callbacks == null) { "AdsMediations already initialized" }
        val b1 = AdsActivityCallbacks()
        // The callbacks are registered with the application before being stored, so the null check
        // above blocks a second registration.
        requireNotNull(LifecycleManagerImpl.instance).application.registerActivityLifecycleCallbacks(b1)
        AdsMediations.callbacks = b1
        FirebaseManager.instance.setUserDataProvider(firebaseUserDataProvider)

        // Called last, once every library above is configured.
        parkResortsRepository.refresh()
        paddleSpotsRepository.refresh()
    }
}
