/*
 * Function2 that stores every argument of one SytaViaContent call and replays the call with the
 * Composer passed to invoke. The 22 captured values keep their constructor order in the call,
 * followed by the composer and three flag words. Only flagsA gets bit 0 set before c_2.e0; flagsB
 * and flagsC go through c_2.e0 unchanged. The changed argument is type-checked as an Integer and
 * otherwise ignored.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import app.format.TemperatureFormatter;
import app.sytavia.ui.SytaViaUI;
import app.sytavia.ui.QuickRideUI;

// Restart callback that recomposes SytaViaContent with the captured arguments.
public final class SytaViaScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds a SytaViaUI and is the first argument of SytaViaContent.
     */
    public final SytaViaUI tripState;
    /**
     * Holds a QuickRideUI and is passed as the second argument.
     */
    public final QuickRideUI listState;
    /**
     * Named scope but typed StateFlow; it is forwarded as is and never collected here.
     */
    public final kotlinx.coroutines.flow.StateFlow scope;
    /**
     * Named lifecycle but typed TemperatureFormatter; it is only forwarded.
     */
    public final TemperatureFormatter lifecycle;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onDiscard;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * Named snackbarState but typed RouteNavigationCallback; in the call it sits between onRefresh
     * and onSpeedSelect.
     */
    public final com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState;
    /**
     * The two Function1 callbacks sit next to each other, so swapping them in the call would
     * compile and exchange their behavior.
     */
    public final kotlin.jvm.functions.Function1 onSpeedSelect;
    public final kotlin.jvm.functions.Function1 onUnitSelect;
    public final kotlin.jvm.functions.Function0 onOpenMap;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onResume;
    public final kotlin.jvm.functions.Function0 onReset;
    public final kotlin.jvm.functions.Function0 onAddPoint;
    public final kotlin.jvm.functions.Function0 onRemovePoint;
    public final kotlin.jvm.functions.Function0 onOpenSettings;
    /**
     * Named locationProvider but typed PermissionsHandler; it is only forwarded.
     */
    public final PermissionsHandler locationProvider;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * First flags word; bit 0 is ORed in before c_2.e0, so 2 becomes 3.
     */
    public final int flagsA;
    /**
     * Passed through c_2.e0 without setting bit 0, and flagsC is treated the same way.
     */
    public final int flagsB;
    public final int flagsC;

    public SytaViaScreenLambda(SytaViaUI tripState, QuickRideUI listState, kotlinx.coroutines.flow.StateFlow scope, TemperatureFormatter lifecycle, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onDiscard, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onRefresh, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState, kotlin.jvm.functions.Function1 onSpeedSelect, kotlin.jvm.functions.Function1 onUnitSelect, kotlin.jvm.functions.Function0 onOpenMap, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function0 onResume, kotlin.jvm.functions.Function0 onReset, kotlin.jvm.functions.Function0 onAddPoint, kotlin.jvm.functions.Function0 onRemovePoint, kotlin.jvm.functions.Function0 onOpenSettings, PermissionsHandler locationProvider, androidx.compose.ui.Modifier modifier, int flagsA, int flagsB, int flagsC) {
        this.tripState = tripState;
        this.listState = listState;
        this.scope = scope;
        this.lifecycle = lifecycle;
        this.onSave = onSave;
        this.onDiscard = onDiscard;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.snackbarState = snackbarState;
        this.onSpeedSelect = onSpeedSelect;
        this.onUnitSelect = onUnitSelect;
        this.onOpenMap = onOpenMap;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onReset = onReset;
        this.onAddPoint = onAddPoint;
        this.onRemovePoint = onRemovePoint;
        this.onOpenSettings = onOpenSettings;
        this.locationProvider = locationProvider;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        // Throws ClassCastException if p0 is not a Composer, before any flag is computed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) changed).getClass();
        int changedFlagsA = androidx.compose.runtime.c_2.e0(this.flagsA | 1);
        int changedFlagsB = androidx.compose.runtime.c_2.e0(this.flagsB);
        int changedFlagsC = androidx.compose.runtime.c_2.e0(this.flagsC);
        com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState = this.snackbarState;
        PermissionsHandler locationProvider = this.locationProvider;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // Arguments must stay in SytaViaContent's parameter order; many parameters share the
        // Function0 type, so a misplaced one still compiles.
        SytaViaScreenKt.SytaViaContent(
            this.tripState,
            this.listState,
            this.scope,
            this.lifecycle,
            this.onSave,
            this.onDiscard,
            this.onEdit,
            this.onRefresh,
            snackbarState,
            this.onSpeedSelect,
            this.onUnitSelect,
            this.onOpenMap,
            this.onClose,
            this.onShare,
            this.onPause,
            this.onResume,
            this.onReset,
            this.onAddPoint,
            this.onRemovePoint,
            this.onOpenSettings,
            locationProvider,
            modifier,
            composer,
            changedFlagsA,
            changedFlagsB,
            changedFlagsC
        );
        return Unit.INSTANCE;
    }
}
