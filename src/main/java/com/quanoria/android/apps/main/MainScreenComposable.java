/*
 * Adapts three composable calls to the Function2 form: each instance captures one call's arguments
 * and re-issues that call when invoked with a Composer. The constructor used sets kind. The first
 * constructor sets 0 (MainScreenKt.showNewWaypointDialog), the third sets 1
 * (MapScreenKt.MapScreen), and the second sets 2 (SytaViaBoatMapScreenKt.AddWaypointDialog). The
 * Object fields let one set of slots hold each call's differing argument types, and invoke casts
 * them back. The second invoke argument is never read; the flags come from the stored
 * changedFlags.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.map.MapScreenKt;
import com.quanoria.android.apps.sytavia.SytaViaBoatMapScreenKt;
import com.evritec.osmandcompose.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import history.HistoryData;

import kotlin.collections.EmptyList;

import org.osmdroid.util.BoundingBox;

import ui.map.MapDataUI;

public final class MainScreenComposable implements Function2<Object, Object, Object> {

    // Selects which composable call this instance forwards to.
    public final int kind;
    /**
     * Slot contents depend on kind. For example, osmMapState holds a b_2 for kind 1 but a
     * Function0 for kinds 0 and 2, so the casts in invoke hold only for the kind set by the same
     * constructor.
     */
    public final Object osmMapState;
    public final Object mapProperties;
    public final Object title;
    public final Object content;
    public final Function0 onAction;
    public final Modifier modifier;
    public final Object boundingBox;
    public final boolean enabled;
    public final boolean visible;
    /**
     * This is the changed bitmask from the original call. Invoke sets its low bit before passing
     * it through c_2.e0.
     */
    public final int changedFlags;

    /**
     * This constructor stores routeNavigationCallback in content and component4 in title. Kind 0
     * therefore reads content as the navigation action and title as a Function0.
     */
    public MainScreenComposable(boolean enabled, boolean visible, Function0 component, Function0 component1, Function0 component2, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback routeNavigationCallback, Function1 component3, Function0 component4, Modifier modifier, int changedFlags) {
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

    /**
     * Here title holds the RouteNavigationCallback and content holds the HistoryData. This is the
     * reverse of the first constructor, which is why the default branch casts title and content
     * the other way round.
     */
    public MainScreenComposable(boolean enabled, boolean visible, Function0 onAction, Function0 osmMapState, Function0 mapProperties, com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback title, Function1 boundingBox, HistoryData content, Modifier modifier, int changedFlags) {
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

    /**
     * This constructor stores the b_2 in osmMapState, the MapDataUI in mapProperties, a String in
     * title, the EmptyList in content and the BoundingBox in boundingBox.
     */
    public MainScreenComposable(b_2 component, MapDataUI component1, String component2, EmptyList component3, Function0 component4, Modifier emptyList, BoundingBox onTap, boolean label, boolean annotation, int changedFlags) {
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
                Composer composer = (Composer) composable;
                // Example: a stored changedFlags of 6 becomes 7 before the call, and a value of 7
                // stays 7.
                int by = c_2.e0(changedFlags | 1);
                com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback action = (com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback) content;
                Function0 onHide = (Function0) title;
                Modifier modifier = this.modifier;
                MainScreenKt.showNewWaypointDialog(enabled, visible, onAction, (Function0) osmMapState, (Function0) mapProperties, action, (Function1) boundingBox, onHide, modifier, composer, by);
                return Unit.INSTANCE;
            case 1:
                Composer mapComposer = (Composer) composable;
                int mapFlags = c_2.e0(changedFlags | 1);
                String mapTitle = (String) title;
                boolean v4 = this.enabled;
                boolean v5 = this.visible;
                // The arguments follow the third constructor's parameter order, so the two
                // booleans reach MapScreen in the order they were captured.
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
            // Any kind other than 0 and 1 lands here, but the constructors only set 0, 1 or 2.
            default:
                Composer dialogComposer = (Composer) composable;
                int v2 = c_2.e0(changedFlags | 1);
                com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback add = (com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback) title;
                HistoryData filter = (HistoryData) content;
                Modifier history = this.modifier;
                SytaViaBoatMapScreenKt.AddWaypointDialog(enabled, visible, onAction, (Function0) osmMapState, (Function0) mapProperties, add, (Function1) boundingBox, filter, history, dialogComposer, v2);
                return Unit.INSTANCE;

        }
    }
}
