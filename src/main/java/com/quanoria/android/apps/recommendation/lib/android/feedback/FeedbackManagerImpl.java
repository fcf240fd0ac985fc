/*
 * Holds the feedback prompt state: a preferences store that keeps the sent-feedback flag, and a
 * shared limiter that gates how often the prompt may be offered. RecommendationPromptProvider
 * reads both before offering the prompt, and then showActivity launches the feedback screen.
 * Construction needs LifecycleManagerImpl.instance to be set first.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback;

import app.prefs.store.PreferenceKey;
import app.prefs.store.PreferencesStore;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter;
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl;

import kotlin.time.DurationUnit;


import mapping.TripMapper;

import time.TimeSpan;
import durations.BillingClientExt;
import files.FileUriHelper;
import storage.PreferencesStoreFactory;

public final class FeedbackManagerImpl {
    /**
     * Preference key for the flag read through preferences.snapshot(); a stored true suppresses
     * the prompt.
     */
    public static final PreferenceKey didSendFeedbackKey;
    public final CallLimiter lifecycleManager;
    public final PreferencesStore preferences;

    static {
        PreferenceKey key;
        key = FileUriHelper.key("didSendFeedback");
        didSendFeedbackKey = key;
    }

    public FeedbackManagerImpl() {
        LifecycleManagerImpl lifecycleManagerImpl;
        LifecycleManagerImpl lifecycleManagerImpl2;
        lifecycleManagerImpl = LifecycleManagerImpl.instance;
        if (lifecycleManagerImpl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The store is opened under "recommendation-lib-android" with the manager's localized
        // context.
        this.preferences = PreferencesStoreFactory.create(lifecycleManagerImpl.getLocalizedContext(), "recommendation-lib-android");
        lifecycleManagerImpl2 = LifecycleManagerImpl.instance;
        if (lifecycleManagerImpl2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DurationUnit durationUnit = DurationUnit.DAYS;
        // Touches TimeSpan so its class is initialized.
        int i = TimeSpan.CLASS_TOKEN;
        long duration7days = BillingClientExt.convert(7L, durationUnit);
        long duration1day = BillingClientExt.convert(1L, durationUnit);
        String str = "feedback";
        int i2 = 15;
        TimeSpan duration2 = new TimeSpan(duration1day);
        // The limiter is registered under "feedback"; the spans built from 7 and 1 days and the
        // value 15 are passed as they are.
        this.lifecycleManager = TripMapper.createSharedMinTimeLimiter(lifecycleManagerImpl2, str, new TimeSpan(duration7days), i2, duration2);
    }

    public final void showActivity(FragmentActivity fragmentActivity) {
        // Returns at once; the screen opens in a coroutine tied to the activity's lifecycleScope,
        // which is cancelled when the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FeedbackManagerImplKt.showActivity(this, fragmentActivity, continuation));
    }
}
