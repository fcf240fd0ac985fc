package com.quanoria.android.apps.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import com.quanoria.android.apps.map.MapScreenKt;
import com.quanoria.android.apps.sytavia.SytaViaBoatMapScreenKt;
import com.evritec.osmandcompose.b_2;

import core.Unit;

import functions.ActionCallback;
import functions.BiValueCallback;
import functions.ValueCallback;

import history.HistoryData;

import kotlin.collections.EmptyList;

import org.osmdroid.util.BoundingBox;

import ui.map.MapDataUI;

public final class MainScreenComposable implements BiValueCallback {

    // Selects which composable call this instance forwards to.
    public final int kind;
    public final Object osmMapState;
    public final Object mapProperties;
    public final Object title;
    public final Object content;
    public final ActionCallback onAction;
    public final p_2 modifier;
    public final Object boundingBox;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;

    public MainScreenComposable(boolean enabled, boolean visible, ActionCallback component, ActionCallback component1, ActionCallback component2, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback routeNavigationCallback, ValueCallback component3, ActionCallback component4, p_2 modifier, int changedFlags) {
        // Kind 0 keeps the navigation callback in content and the final callback in title, which
        // is the reverse of kind 2's layout.
        kind = 0;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = component;
        this.osmMapState = component1;
        this.mapProperties = component2;
        this.content = routeNavigationCallback;
        this.boundingBox = component3;
        this.title = component4;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public MainScreenComposable(boolean enabled, boolean visible, ActionCallback onAction, ActionCallback osmMapState, ActionCallback mapProperties, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback title, ValueCallback boundingBox, HistoryData content, p_2 modifier, int changedFlags) {
        // Kind 2 keeps the navigation callback in title and the history data in content, the
        // reverse of kind 0.
        kind = 2;
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.osmMapState = osmMapState;
        this.mapProperties = mapProperties;
        this.title = title;
        this.boundingBox = boundingBox;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public MainScreenComposable(b_2 component, MapDataUI component1, String component2, EmptyList component3, ActionCallback component4, p_2 emptyList, BoundingBox onTap, boolean label, boolean annotation, int changedFlags) {
        // Kind 1 is the only kind that stores map-specific types; any other pairing of constructor
        // and kind fails with ClassCastException in invoke.
        kind = 1;
        this.osmMapState = component;
        this.mapProperties = component1;
        this.title = component2;
        this.content = component3;
        this.onAction = component4;
        this.modifier = emptyList;
        this.boundingBox = onTap;
        this.enabled = label;
        this.visible = annotation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        switch (kind) {
            case 0:
                i_2 composer = (i_2) composable;
                // The low bit is always set on the stored flags before they are handed to the
                // called composable.
                int by = c_2.e0(changedFlags | 1);
                com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback action = (com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback) content;
                ActionCallback onHide = (ActionCallback) title;
                p_2 modifier = this.modifier;
                MainScreenKt.showNewWaypointDialog(enabled, visible, onAction, (ActionCallback) osmMapState, (ActionCallback) mapProperties, action, (ValueCallback) boundingBox, onHide, modifier, composer, by);
                return Unit.INSTANCE;
            case 1:
                i_2 mapComposer = (i_2) composable;
                int mapFlags = c_2.e0(changedFlags | 1);
                String mapTitle = (String) title;
                boolean v4 = this.enabled;
                boolean v5 = this.visible;
                // The casts here rely on the kind 1 constructor's parameter types. The two
                // booleans are passed through in the same order they were stored.
                MapScreenKt.MapScreen((b_2) osmMapState,
                        (MapDataUI) mapProperties,
                        mapTitle,
                        (EmptyList) content,
                        onAction,
                        this.modifier,
                        (BoundingBox) boundingBox,
                        v4,
                        v5,
                        mapComposer,
                        mapFlags);
                return Unit.INSTANCE;
            default:
                i_2 dialogComposer = (i_2) composable;
                int v2 = c_2.e0(changedFlags | 1);
                com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback add = (com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback) title;
                HistoryData filter = (HistoryData) content;
                p_2 history = this.modifier;
                // The slot layout here is kind 2's: title holds the navigation callback and
                // content holds the history data.
                SytaViaBoatMapScreenKt.AddWaypointDialog(enabled, visible, onAction, (ActionCallback) osmMapState, (ActionCallback) mapProperties, add, (ValueCallback) boundingBox, filter, history, dialogComposer, v2);
                return Unit.INSTANCE;

        }
    }
}
