/*
 * Captures every argument of one MainScreenKt.showScaffold call and replays that call when invoked
 * with a Composer, which is the restart form Compose expects for a composable group. The instance
 * holds trip and summary data, a permissions handler, many callbacks, a modifier and three
 * changed-flag words. Invoke passes them on in constructor order. The second invoke argument is
 * not read, and the result is Unit.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import ui.summary.AverageAltitudeUI;
import ui.summary.CurrentParkResortUI;
import ui.summary.SpeedUI;

import trip.MapLayerConfig;

public final class MainScreenHost implements Function2<Object, Object, Object> {

    /**
     * Each field is filled from the constructor parameter of the matching role and passed to
     * showScaffold in the same slot. Go by the types rather than the names: tripStats holds an
     * AverageAltitudeUI and tripSettings holds a SpeedUI.
     */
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
    public final Function1 onMapClick;
    public final Modifier modifier;
    /**
     * Only the first flag word gets its low bit set in invoke; the other two go through c_2.e0
     * unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final Function0 onRecord;
    public final Function0 onPause;
    public final Function1 onResume;
    public final Function0 onFinish;
    public final Function0 onDiscard;
    public final Function0 onAddPhoto;
    public final Function0 onAddWaypoint;
    public final Function0 onShare;
    public final Function0 onSettings;
    public final Function0 onLocate;
    public final Function1 onSelectTrip;

    /**
     * The parameter order differs from the field declaration order. The RouteNavigationCallback
     * comes after onDiscard, followed by onMapClick and the five Function0 callbacks, and the
     * Function1 cCo comes last before the modifier. Callers must follow this order, because
     * swapping same-typed callbacks still compiles.
     */
    public MainScreenHost(TripUIDisplayType component, boolean component1, activity.ActivityData component2,
                          boolean component3, boolean component4, boolean component8,
                          AverageAltitudeUI component9, SpeedUI component10, boolean c2,
                          MapLayerConfig component13, ActivityType component14, CurrentParkResortUI component15,
                          com.quanoria.android.apps.corelocation.PermissionsHandler com,
                          Function0 component17, Function0 component18,
                          Function1 component19, Function0 component20,
                          Function0 component21, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback component22,
                          Function1 component23, Function0 component24,
                          Function0 component25, Function0 component26,
                          Function0 component27, Function0 component28,
                          Function1 cCo, Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3) {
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
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // Example: a changedFlags of 0 becomes 1 and 4 becomes 5, while changedFlags2 and
        // changedFlags3 are passed without the extra bit.
        int flags = c_2.e0(changedFlags | 1);
        int v = c_2.e0(changedFlags2);
        int v2 = c_2.e0(changedFlags3);
        Composer composer = (Composer) composable;
        com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback action = this.navigator;
        Function1 action2 = this.onSelectTrip;
        Modifier modifier = this.modifier;

        // The argument order must match showScaffold's signature. It follows the constructor, not
        // the field list: the navigator sits between onDiscard and onMapClick, and onSelectTrip
        // comes just before the modifier.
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
