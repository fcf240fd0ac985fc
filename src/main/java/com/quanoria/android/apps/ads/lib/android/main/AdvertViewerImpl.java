/*
 * Coordinates the app's full-screen and banner ads. It builds one AdManager per full-screen format
 * and the controllers that show ads from them, and keeps a banner registry. The constructor hooks
 * the viewer, the open-ad controller and the ad tracker into the lifecycle manager and analytics,
 * so LifecycleManagerImpl.instance must exist before construction. Each created activity gets
 * fragment-result listeners that send ad dialog outcomes back into the controllers. Screens call
 * showInterstitial and unlockFeature (or their aliases), preloading runs through checkPreloadAd on
 * the process lifecycle scope, and getDebugInfo reads every manager into one diagnostic list.
 */
package com.quanoria.android.apps.ads.lib.android.main;

import app.ads.banner.AdContainer;
import app.ads.banner.BannerAd;
import app.ads.banner.BannerAdManager;
import admodel.AdFailure;
import admodel.AdResult;
import admodel.AdSuccessResult;
import handlers.AdResultCallback;
import analytics.Analytics;
import analytics.AnalyticsListener;
import analytics.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import helpers.ActivityWindowHelper;
import kotlin.coroutines.Continuation;

import com.quanoria.android.apps.ads.lib.android.base.AdManager;
import com.quanoria.android.apps.ads.lib.android.base.BaseAd;
import com.quanoria.android.apps.ads.lib.android.blocker.BlockerConfig;
import com.quanoria.android.apps.ads.lib.android.blocker.BlockerSingletons;
import com.quanoria.android.apps.ads.lib.android.data.AdFormat;
import com.quanoria.android.apps.ads.lib.android.dialog.LoadingDialogHider;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.interstitial.InterstitialAdLoader;
import com.quanoria.android.apps.ads.lib.android.interstitial.InterstitialControllerImpl;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialAdLoader;
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialController;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdController;
import com.quanoria.android.apps.ads.lib.android.open.OpenAdLoader;
import com.quanoria.android.apps.ads.lib.android.rewarded.FeatureUnlockController;
import com.quanoria.android.apps.ads.lib.android.rewarded.PresentationData;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdController;
import com.quanoria.android.apps.ads.lib.android.rewarded.RewardedAdLoader;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHelperImpl;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingHolder;
import com.quanoria.android.apps.ads.lib.android.tracking.TrackingProvider;
import com.quanoria.android.apps.ads.lib.android.util.AdsExtensionsKt;
import com.quanoria.android.apps.base.ui.lib.android.dialog.BaseDialog;
import com.quanoria.android.apps.base.ui.lib.android.dialog.FragmentResultRegistrar;
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallIfNoMoreImportantActions;
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentAction;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.collections.CollectionsKt;


import text.FormatUtil;

public final class AdvertViewerImpl implements AdvertCallbacks, FragmentAction, AnalyticsListener {
    /**
     * Java runs field initializers top to bottom, so each loader must be declared above the
     * controllers built from it; moving a controller above its loader would hand it null.
     */
    public final AdManager interstitialLoader = new AdManager(new InterstitialAdLoader());
    public final AdManager rewardedInterstitialLoader = new AdManager(new RewardedInterstitialAdLoader());
    public final AdManager rewardedLoader = new AdManager(new RewardedAdLoader());
    public final AdManager openLoader = new AdManager(new OpenAdLoader());
    /** The app-start listener map holds its keys weakly: the viewer keeps the open-ad listener. */
    private final OpenAdController openAdController = new OpenAdController(this.openLoader);
    public final BannerAdManager adRegistry = new BannerAdManager();
    /**
     * The rewarded-interstitial manager is used twice: directly by this controller and, through
     * it, by interstitialController on the next line.
     */
    public final RewardedInterstitialController rewardedInterstitialController = new RewardedInterstitialController(this.rewardedInterstitialLoader);
    public final InterstitialControllerImpl interstitialController = new InterstitialControllerImpl(this.rewardedInterstitialController, this.interstitialLoader);
    /**
     * rewardedController and rewardedHelper share rewardedLoader, so both draw on the same loaded
     * rewarded ad.
     */
    public final FeatureUnlockController rewardedController = new FeatureUnlockController(this.rewardedLoader);
    public final RewardedAdController rewardedHelper = new RewardedAdController(this.rewardedLoader);

    /**
     * LifecycleManagerImpl.instance is read again before each use, and each read throws
     * IllegalArgumentException if it is null. Registrations made before a throw are not undone
     * here.
     */
    public AdvertViewerImpl() {
        OpenAdController callback = this.openAdController;
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager != null) {
            // The open-ad controller and the tracker (below) are both app-start listeners, given
            // different CallIfNoMoreImportantActions values.
            lifecycleManager.registerAppStartListener(callback, new CallIfNoMoreImportantActions(0.1));
            lifecycleManager = LifecycleManagerImpl.instance;
            if (lifecycleManager != null) {
                lifecycleManager.getActivityListeners().add(this);
                Analytics.Companion.getClass();
                AnalyticsTracker.instance.addListener(this);
                TrackingProvider.Companion.getClass();
                TrackingHelperImpl instance = TrackingHolder.adTracker;
                // getClass() here only dereferences adTracker, so a null tracker throws
                // NullPointerException before any of its registrations.
                instance.getClass();
                lifecycleManager = LifecycleManagerImpl.instance;
                if (lifecycleManager != null) {
                    lifecycleManager.registerAppStartListener(instance, new CallIfNoMoreImportantActions(0.99));
                    lifecycleManager = LifecycleManagerImpl.instance;
                    if (lifecycleManager != null) {
                        lifecycleManager.getActivityListeners().add(instance);
                        // The viewer joins the tracker's own listeners as well as the lifecycle
                        // and analytics ones.
                        instance.listeners.add(this);
                        AnalyticsTracker.instance.attachListener(this);
                        lifecycleManager = LifecycleManagerImpl.instance;
                        if (lifecycleManager != null) {
                            // The observer runs in the process lifecycle's scope, so it outlives
                            // any single activity.
                            AdvertViewerImpl1Kt.launchObserveProcessLifecycle(this, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManager.processLifecycle));
                            return;
                        } else {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public final void onActivityCreate(FragmentActivity activity) {
        FragmentActivity activity2 = activity;
        // The loading dialog is hidden before the listeners are set.
        LoadingDialogHider.INSTANCE.hideLoader(activity2);
        AdvertViewerImplOnActivityCreateKt.launchDismissAdDialogsWhenStarted(activity2);
        FragmentResultRegistrar.setResultListener(activity2, "RewardedAdDialog", (action, bundle) -> {
            // Only the Positive action counts as yes; every other action, neutral included, is no.
            onRewardedAskResult(BaseDialog.Action.Positive.INSTANCE.equals(action));
            return Unit.INSTANCE;
        });
        // Each AdvertActionLambda gets its own integer, which picks the action it runs. The
        // listeners below ignore both action and bundle, so any result from those dialogs triggers
        // the same action.
        AdvertActionLambda featureSuccess = new AdvertActionLambda(this, 0);
        FragmentResultRegistrar.setResultListener(activity2, "FeatureRewardedSuccessDialog", (action, bundle) -> featureSuccess.invoke());
        AdvertActionLambda interstitialSuccess = new AdvertActionLambda(this, 1);
        FragmentResultRegistrar.setResultListener(activity2, "RewardedInterstitialAdSuccessDialog", (action, bundle) -> interstitialSuccess.invoke());
        AdvertActionLambda removeAdsSuccess = new AdvertActionLambda(this, 2);
        FragmentResultRegistrar.setResultListener(activity2, "RemoveAdsRewardedSuccessDialog", (action, bundle) -> removeAdsSuccess.invoke());
        AdvertActionLambda countdown = new AdvertActionLambda(this, 3);
        FragmentResultRegistrar.setResultListener(activity2, "AdCountdownDialog", (action, bundle) -> countdown.invoke());
    }

    /**
     * Declining does not skip the result callback: it reports an AdSuccessResult with an
     * explanatory message instead of showing the ad.
     */
    private void onRewardedAskResult(boolean accepted) {
        FeatureUnlockController controller = this.rewardedController;
        if (accepted) {
            // The ad is shown only when the ask dialog was accepted.
            controller.showAd();
        } else {
            controller.onAdResult(new AdSuccessResult(AdFormat.RewardedAd, "User chose not to show rewarded"));
        }
    }

    // Collects key/value pairs describing the current state of all ad managers for diagnostics.
    @Override
    public final Object getDebugInfo(Continuation continuation) {
        // Capacity 11 is the count of the fixed entries: four managers, the two banner spreads,
        // CanRequestAds, AdmobInitializationStatus, AdmobVersion, CurrentAd and
        // UserActionBlockerShouldBlock, giving 4 + 2 + 5.
        SpreadBuilder firstBlockList2 = new SpreadBuilder(11);
        String interstitial = this.interstitialLoader.describeStatus();
        firstBlockList2.add(new Pair<>("AdManagerInterstitial", interstitial));
        String open = this.openLoader.describeStatus();
        firstBlockList2.add(new Pair<>("AdManagerOpen", open));
        String rewardedInterstitial = this.rewardedInterstitialLoader.describeStatus();
        firstBlockList2.add(new Pair<>("AdManagerRewardedInterstitial", rewardedInterstitial));
        String rewarded = this.rewardedLoader.describeStatus();
        firstBlockList2.add(new Pair<>("AdManagerRewarded", rewarded));
        BannerAdManager registry = this.adRegistry;
        WeakHashMap adCompatsByScreen = registry.compatsByActivity;
        ArrayList destinationCollection = new ArrayList<>();
        // Flattens the banners of every activity still in the weak map into one list of
        // "ActivitySimpleName=description" strings. WeakHashMap does not guarantee an iteration
        // order, so the same banner may get a different index on the next call.
        for (Map.Entry item : (Set<Map.Entry>) adCompatsByScreen.entrySet()) {
            Iterable compats = (Iterable) item.getValue();
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(compats, 10));
            for (BannerAd compat : (Iterable<BannerAd>) compats) {
                arrayList.add(item.getKey().getClass().getSimpleName() + "=" + compat.describe());
            }
            CollectionsKt.addAll(destinationCollection, arrayList);
        }
        ArrayList bannerPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinationCollection, 10));
        int bannerIndex = 0;
        for (Object item : destinationCollection) {
            int nextBannerIndex = bannerIndex + 1;
            // The index can go negative only by int overflow; the check makes that case throw
            // instead of producing negative keys.
            if (bannerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String banner = (String) item;
            // Keys come from appendIndex with indices 0, 1, 2 and so on, one per banner in list
            // order, so two banners give index 0 and index 1.
            bannerPairs.add(new Pair(FormatUtil.appendIndex(bannerIndex, "AdManagerBanner"), banner));
            bannerIndex = nextBannerIndex;
        }
        firstBlockList2.addSpread(bannerPairs.toArray(new Pair[0]));
        // Attached containers and pending containers are merged, so a container held in both
        // collections is listed twice.
        ArrayList listBuilder = new ArrayList<>();
        listBuilder.addAll(registry.containers);
        listBuilder.addAll(registry.pendingContainers.values());
        Iterable containersList = (Iterable) listBuilder;
        ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(containersList, 10));
        for (AdContainer next : (Iterable<AdContainer>) containersList) {
            // Builds e.g. "(Id=5, AdCompatId=null, IsAttached=false, Activity=HomeActivity)";
            // AdCompatId is null when findCompat finds no banner for that container.
            StringBuilder description = new StringBuilder("(").append("Id=" + next.getId() + ", ");
            BannerAd adCompat = registry.findCompat(next);
            arrayList3.add(description.append("AdCompatId=" + (adCompat != null ? adCompat.id : null) + ", ")
                    .append("IsAttached=" + next.getContainer().isAttachedToWindow() + ", ")
                    .append("Activity=".concat(next.getActivity().getClass().getSimpleName())).append(")").toString());
        }
        ArrayList containerPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
        int containerIndex = 0;
        for (Object item : arrayList3) {
            int nextContainerIndex = containerIndex + 1;
            if (containerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String container = (String) item;
            containerPairs.add(new Pair(FormatUtil.appendIndex(containerIndex, "AdManagerBannerContainer"), container));
            containerIndex = nextContainerIndex;
        }
        firstBlockList2.addSpread(containerPairs.toArray(new Pair[0]));
        TrackingProvider.Companion.getClass();
        Boolean canRequestAds = TrackingHolder.adTracker.canRequestAds();
        firstBlockList2.add(new Pair<>("CanRequestAds", canRequestAds));
        String str = null;
        // MobileAds is asked for its status only after the adsInitialized flag is set; before
        // that, or when the status is null, the entry value stays null.
        if (AdvertHelper.adsInitialized.get()) {
            InitializationStatus initializationStatus = MobileAds.getInitializationStatus();
            if (initializationStatus != null) {
                str = AdsExtensionsKt.formatAdapterStatuses(initializationStatus);
            }
        }
        firstBlockList2.add(new Pair<>("AdmobInitializationStatus", str));
        VersionInfo version = MobileAds.getVersion();
        firstBlockList2.add(new Pair<>("AdmobVersion", version));
        // A missing reference or one already cleared both give CurrentAd null.
        Reference lastShownAd = AdvertHelper.lastShownAd;
        BaseAd lastShownAd2 = null;
        if (lastShownAd != null) {
            lastShownAd2 = (BaseAd) lastShownAd.get();
        }
        String currentAd = lastShownAd2 != null ? lastShownAd2.describe() : null;
        firstBlockList2.add(new Pair<>("CurrentAd", currentAd));
        // getClass() only dereferences the defaults, throwing if they are null, before the blocker
        // is asked.
        BlockerConfig.defaults.getClass();
        Boolean shouldBlock = BlockerSingletons.helperInstance.shouldBlockScreen();
        firstBlockList2.add(new Pair<>("UserActionBlockerShouldBlock", shouldBlock));
        // The result is a flat list of Pairs: the fixed entries plus one per banner and one per
        // container, and many values may be null.
        return CollectionsKt.listOf(firstBlockList2.toArray(new Pair[firstBlockList2.size()]));
    }

    /**
     * Returns at once; the awaiting happens in a coroutine on the process lifecycle scope. It
     * throws IllegalArgumentException when no lifecycle manager exists.
     */
    public final void checkPreloadAd() {
        LifecycleManagerImpl lifecycleManager = LifecycleManagerImpl.instance;
        if (lifecycleManager != null) {
            AdvertViewerImplCheckPreloadAdKt.launchAwaitAdLoaders(this, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleManager.processLifecycle));
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public final void showInterstitial(String key, Integer debouncingMs, Function0 callback) {
        // The caller's callback is wrapped, and key and debouncingMs pass to the controller
        // unchanged.
        AdResultCallback interstitialResultCallback = new AdResultCallback(1, callback);
        interstitialController.showAd(key, debouncingMs, interstitialResultCallback);
    }

    public final void showPrivacyOptions() {
        AdvertHelper companion = AdvertHelper.instance;
        FragmentActivity activity = AdvertHelper.getActivity();
        // With no current activity nothing is shown and nothing is reported.
        if (activity != null) {
            AdvertViewerImplShowPrivacyOptionsKt.launchShowPrivacyOptions(activity);
        }
    }

    /**
     * The caller's callback is wrapped so that, whatever the ad outcome, it ends in
     * onFeatureRewardResult with this feature name.
     */
    public final void unlockFeature(String name, boolean askDialog, boolean successDialog, Function1 callback) {
        Function1 rewardedResultCallback = result -> {
            onFeatureRewardResult((AdResult) result, name, callback);
            return Unit.INSTANCE;
        };
        final FeatureUnlockController featureUnlock = this.rewardedController;
        featureUnlock.getClass();
        // An already unlocked feature is answered at once with success; no ad, dialog or pending
        // request is touched.
        if (featureUnlock.isFeatureUnlocked(name)) {
            rewardedResultCallback.invoke(new AdSuccessResult(AdFormat.RewardedAd, "Feature already unlocked"));
        } else {
            // The failure is reported while the earlier pendingRequest is still in place, and only
            // then is the new request stored. Swapping these two lines would report the failure
            // with the new request in place.
            featureUnlock.onAdResult(new AdFailure(AdFormat.RewardedAd, new Error("Other ad appeared")));
            featureUnlock.pendingRequest = new PresentationData(name, askDialog, successDialog, rewardedResultCallback);
            // With the ask dialog, the answer returns through the "RewardedAdDialog" listener from
            // onActivityCreate into onRewardedAskResult, which shows the ad or reports a decline.
            if (askDialog) {
                FragmentActivity activity = AdvertHelper.getActivity();
                if (activity != null) {
                    AdvertViewerImplOnActivityCreateKt.showRewardedAskDialog(activity);
                } else {
                    // Without an activity the dialog cannot be shown, so the request just stored
                    // is failed here.
                    featureUnlock.onAdResult(new AdFailure(AdFormat.RewardedAd, new Error("Activity is null")));
                }
            } else {
                featureUnlock.showAd();
            }
        }
    }

    /** The caller learns whether the feature may be used now, whatever became of the ad. */
    private void onFeatureRewardResult(AdResult result, String name, Function1 callback) {
        // The callback gets the controller's unlock state, not the AdResult. A failed ad still
        // reports true if the feature was unlocked some other way.
        ActivityWindowHelper.handleResult(result);
        callback.invoke(this.rewardedController.isFeatureUnlocked(name));
    }

    /** Runs each time the app comes to the foreground: loads the ads that are not ready yet. */
    public final void appInResume() {
        checkPreloadAd();
    }

    /** Consent may now allow ad requests: start the SDK and load the ads. */
    public final void onConsentChanged() {
        checkPreloadAd();
    }

    // The names screens use for showInterstitial: (screen key, clicks needed or null for the
    // config's, what runs once the ad is done or not shown).
    public final void showAd(String key, Integer numberOfCalls, Function0 callback) {
        showInterstitial(key, numberOfCalls, callback);
    }

    /**
     * Like the other aliases, this only calls showInterstitial.
     */
    public final void show(String key, Integer numberOfCalls, Function0 callback) {
        showInterstitial(key, numberOfCalls, callback);
    }

    /**
     * Despite the name, this shows the interstitial just as show does; it does not only load it.
     */
    public final void load(String key, Integer numberOfCalls, Function0 callback) {
        showInterstitial(key, numberOfCalls, callback);
    }

    /** unlockFeature with the ask dialog unless told otherwise and the success dialog. */
    public final void requestRewardedAd(String name, Boolean withAskDialog, Function1 callback) {
        // A null withAskDialog counts as true: null or true shows the ask dialog, and only false
        // goes straight to the ad. The success flag is always true.
        unlockFeature(name, withAskDialog == null || withAskDialog, true, callback);
    }
}
