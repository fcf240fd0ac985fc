/*
 * Manages the more-apps recommendation: it owns the app list holder and a shared limiter for how
 * often the screen may be shown, and it exposes the list to analytics. loadDataIfNeeded fills the
 * holder in the background. The prompt provider then checks the list and the limiter before
 * showActivity opens the screen with that list. A single shared instance is created lazily through
 * appsLazy.
 */
package com.quanoria.android.apps.recommendation.lib.android.more;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.time.DurationUnit;


import analytics.AnalyticsProvider;
import analytics.Analytics;
import analytics.AnalyticsTracker;
import collections.CollectionsUtils;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import mapping.TripMapper;
import time.TimeSpan;
import durations.BillingClientExt;

public final class MoreAppsManagerImpl implements AnalyticsProvider {
    /**
     * Kotlin lazy, synchronized by default, builds one instance on first access.
     */
    public static final Lazy appsLazy;
    public final MoreAppsDataManagerImpl appsData;
    public final CallLimiter lifecycleManager;

    static {
        appsLazy = kotlin.LazyKt.lazy(MoreAppsManagerImpl::new);
    }

    public MoreAppsManagerImpl() {
        LifecycleManagerImpl lifecycleManagerImpl;
        lifecycleManagerImpl = LifecycleManagerImpl.instance;
        // Construction requires LifecycleManagerImpl.instance to be set, or else throws
        // IllegalArgumentException.
        if (lifecycleManagerImpl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DurationUnit durationUnit = DurationUnit.DAYS;
        // Touches TimeSpan so its class is initialized.
        int i = TimeSpan.CLASS_TOKEN;
        long duration15days = BillingClientExt.convert(15L, durationUnit);
        long duration1day = BillingClientExt.convert(1L, durationUnit);
        String str = "moreApps";
        TimeSpan duration1 = new TimeSpan(duration15days);
        TimeSpan duration2 = new TimeSpan(duration1day);
        // Registered as "moreApps" with spans built from 15 and 1 days and the value 20, passed as
        // they are.
        this.lifecycleManager = TripMapper.createSharedMinTimeLimiter(lifecycleManagerImpl, str, duration1, 20, duration2);
        this.appsData = new MoreAppsDataManagerImpl();
        Analytics.Companion.getClass();
        // Done after appsData is set, so provide never sees a null holder if the tracker calls it.
        AnalyticsTracker.INSTANCE.register(this);
    }

    public final void loadDataIfNeeded(FragmentActivity fragmentActivity) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MoreAppsManagerLoadDataKt.loadAppsData(this, continuation));
    }

    @Override
    public final Object provide(Continuation continuation) {
        java.util.List apps = this.appsData.getApps();
        // The value may be null when no apps are loaded yet.
        return CollectionsUtils.mapOf(new Pair<>("RecommendationAppsInfo", apps));
    }

    public final void showActivity(FragmentActivity fragmentActivity) {
        // Reads the list once; the coroutine uses that reference, and a null list throws before
        // anything launches.
        java.util.List list = this.appsData.getApps();
        if (list != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShowAppsActivityKt.showAppsActivity(fragmentActivity, list, continuation));
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
