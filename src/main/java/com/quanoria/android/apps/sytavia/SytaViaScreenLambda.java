package com.quanoria.android.apps.sytavia;

import base.Unit2;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import app.format.TemperatureFormatter;
import app.sytavia.ui.SytaViaUI;
import app.sytavia.ui.QuickRideUI;

// Restart callback that recomposes SytaViaContent with the captured arguments.
public final class SytaViaScreenLambda implements callbacks.BiValueCallback {
    /**
     * Field names do not match the types they hold; the order in which they are passed below is
     * what counts.
     */
    public final SytaViaUI tripState;
    public final QuickRideUI listState;
    public final kotlinx.coroutines.flow.Y_2 scope;
    public final TemperatureFormatter lifecycle;
    public final callbacks.ActionCallback onSave;
    public final callbacks.ActionCallback onDiscard;
    public final callbacks.ActionCallback onEdit;
    public final callbacks.ActionCallback onRefresh;
    public final com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState;
    public final callbacks.ValueCallback onSpeedSelect;
    public final callbacks.ValueCallback onUnitSelect;
    public final callbacks.ActionCallback onOpenMap;
    public final callbacks.ActionCallback onClose;
    public final callbacks.ActionCallback onShare;
    public final callbacks.ActionCallback onPause;
    public final callbacks.ActionCallback onResume;
    public final callbacks.ActionCallback onReset;
    public final callbacks.ActionCallback onAddPoint;
    public final callbacks.ActionCallback onRemovePoint;
    public final callbacks.ActionCallback onOpenSettings;
    public final PermissionsHandler locationProvider;
    public final androidx.compose.ui.Modifier modifier;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The three flag words carry the change bits for more parameters than one int can hold.
     */
    public SytaViaScreenLambda(SytaViaUI tripState, QuickRideUI listState, kotlinx.coroutines.flow.Y_2 scope, TemperatureFormatter lifecycle, callbacks.ActionCallback onSave, callbacks.ActionCallback onDiscard, callbacks.ActionCallback onEdit, callbacks.ActionCallback onRefresh, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState, callbacks.ValueCallback onSpeedSelect, callbacks.ValueCallback onUnitSelect, callbacks.ActionCallback onOpenMap, callbacks.ActionCallback onClose, callbacks.ActionCallback onShare, callbacks.ActionCallback onPause, callbacks.ActionCallback onResume, callbacks.ActionCallback onReset, callbacks.ActionCallback onAddPoint, callbacks.ActionCallback onRemovePoint, callbacks.ActionCallback onOpenSettings, PermissionsHandler locationProvider, androidx.compose.ui.Modifier modifier, int flagsA, int flagsB, int flagsC) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 1 forced on; flagsB and flagsC pass through unchanged
        // except for the same e0 conversion.
        int changedFlagsA = androidx.compose.runtime.c_2.e0(this.flagsA | 1);
        int changedFlagsB = androidx.compose.runtime.c_2.e0(this.flagsB);
        int changedFlagsC = androidx.compose.runtime.c_2.e0(this.flagsC);
        com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback snackbarState = this.snackbarState;
        PermissionsHandler locationProvider = this.locationProvider;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // There are 22 positional arguments before composer and the three flag words, and all of
        // them must stay in declaration order.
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
        return Unit2.INSTANCE;
    }
}
