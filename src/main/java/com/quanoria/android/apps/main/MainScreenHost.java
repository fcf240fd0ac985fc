package com.quanoria.android.apps.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;

import core.Unit;

import functions.ActionCallback;
import functions.BiValueCallback;
import functions.ValueCallback;

import ui.summary.AverageAltitudeUI;
import ui.summary.CurrentParkResortUI;
import ui.summary.SpeedUI;

import trip.MapLayerConfig;

/**
 * Holds every argument of a single showScaffold call so that the call can be replayed later with
 * the same values.
 */
public final class MainScreenHost implements BiValueCallback {

    public final TripUIDisplayType tripDisplayType;
    public final boolean showTitle;
    public final activity.ActivityData tripInfo;
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean isFinished;
    public final AverageAltitudeUI tripStats;
    public final SpeedUI tripSettings;
    public final boolean isOffline;
    public final MapLayerConfig locationInfo;
    public final ActivityType activityType;
    public final CurrentParkResortUI tripRecord;
    public final com.quanoria.android.apps.corelocation.PermissionsHandler locationProvider;
    public final com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback navigator;
    public final ValueCallback onMapClick;
    public final p_2 modifier;
    public final int changedFlags;
    /**
     * The scaffold takes three flag words because it has more parameters than one word can
     * describe.
     */
    public final int changedFlags2;
    public final int changedFlags3;
    public final ActionCallback onRecord;
    public final ActionCallback onPause;
    public final ValueCallback onResume;
    public final ActionCallback onFinish;
    public final ActionCallback onDiscard;
    public final ActionCallback onAddPhoto;
    public final ActionCallback onAddWaypoint;
    public final ActionCallback onShare;
    public final ActionCallback onSettings;
    public final ActionCallback onLocate;
    public final ValueCallback onSelectTrip;

    public MainScreenHost(TripUIDisplayType component, boolean component1, activity.ActivityData component2,
                          boolean component3, boolean component4, boolean component8,
                          AverageAltitudeUI component9, SpeedUI component10, boolean c2,
                          MapLayerConfig component13, ActivityType component14, CurrentParkResortUI component15,
                          com.quanoria.android.apps.corelocation.PermissionsHandler com,
                          ActionCallback component17, ActionCallback component18,
                          ValueCallback component19, ActionCallback component20,
                          ActionCallback component21, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback component22,
                          ValueCallback component23, ActionCallback component24,
                          ActionCallback component25, ActionCallback component26,
                          ActionCallback component27, ActionCallback component28,
                          ValueCallback cCo, p_2 modifier, int changedFlags, int changedFlags2, int changedFlags3) {
        tripDisplayType = component;
        showTitle = component1;
        tripInfo = component2;
        isRecording = component3;
        isPaused = component4;
        isFinished = component8;
        tripStats = component9;
        tripSettings = component10;
        isOffline = c2;
        locationInfo = component13;
        activityType = component14;
        tripRecord = component15;
        locationProvider = com;
        onRecord = component17;
        onPause = component18;
        onResume = component19;
        onFinish = component20;
        onDiscard = component21;
        navigator = component22;
        onMapClick = component23;
        onAddPhoto = component24;
        onAddWaypoint = component25;
        onShare = component26;
        onSettings = component27;
        onLocate = component28;
        onSelectTrip = cCo;
        this.modifier = modifier;
        // The three flag words must stay in the same order as the last three arguments of
        // showScaffold.
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // Only the first flag word has its low bit forced on; the other two are handed on
        // unchanged apart from the e0 step.
        int flags = c_2.e0(changedFlags | 1);
        int v = c_2.e0(changedFlags2);
        int v2 = c_2.e0(changedFlags3);
        i_2 composer = (i_2) composable;
        com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback action = this.navigator;
        ValueCallback action2 = this.onSelectTrip;
        p_2 modifier = this.modifier;

        // The argument order must match showScaffold's parameter list exactly. Many neighbouring
        // parameters share a type, so a swap would still compile and would only go wrong at
        // runtime.
        MainScreenKt.showScaffold(tripDisplayType,
                showTitle,
                tripInfo,
                isRecording,
                isPaused,
                isFinished,
                tripStats,
                tripSettings,
                isOffline,
                locationInfo,
                activityType,
                tripRecord,
                locationProvider,
                onRecord,
                onPause,
                onResume,
                onFinish,
                onDiscard,
                action,
                onMapClick,
                onAddPhoto,
                onAddWaypoint,
                onShare,
                onSettings,
                onLocate,
                action2,
                modifier,
                composer,
                flags,
                v,
                v2);
        return Unit.INSTANCE;
    }
}
