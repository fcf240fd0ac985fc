/*
 * Holds every argument of a MainScreenKt.showMainContent call, including its modifier and three
 * change-flag ints, and repeats that call when invoked with a composer. This lets the same content
 * be composed again later with only a composer supplied. The second argument to invoke is never
 * read; the stored flags are used instead.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import ui.summary.AverageAltitudeUI;
import ui.summary.CurrentParkResortUI;
import ui.summary.SpeedUI;
import trip.MapLayerConfig;

public final class TripScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Field order mirrors the parameter order of showMainContent, which invoke relies on when it
     * passes the fields by position.
     */
    public final TripUIDisplayType tripType;
    public final boolean showTitle, showMap, showDetails;
    public final AverageAltitudeUI altitude;
    public final SpeedUI speed;
    public final CurrentParkResortUI parkResort;
    public final boolean enabled;
    public final MapLayerConfig mapLayerConfig;
    public final PermissionsHandler permissionsHandler;
    public final kotlin.jvm.functions.Function0 onLocationClick, onWaypointClick;
    public final RouteNavigationCallback routeNavigation;
    public final kotlin.jvm.functions.Function1 onValueChanged;
    public final kotlin.jvm.functions.Function0 onCloseClick, onShareClick, onDeleteClick, onEditClick, onAddClick;
    public final kotlin.jvm.functions.Function1 onSpeedChanged;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flag ints captured from the original call; they are stored unchanged and transformed only in
     * invoke.
     */
    public final int changed, changedTwo, changedThree;

    /**
     * Takes twenty-four arguments: the 21 showMainContent parameters followed by the three flag
     * ints. Each is stored as given, without checks.
     */
    public TripScreenContent(TripUIDisplayType tripType, boolean showTitle, boolean showMap, boolean showDetails,
            AverageAltitudeUI altitude, SpeedUI speed, CurrentParkResortUI parkResort, boolean enabled,
            MapLayerConfig mapLayerConfig, PermissionsHandler permissionsHandler, kotlin.jvm.functions.Function0 onLocationClick,
            kotlin.jvm.functions.Function0 onWaypointClick, RouteNavigationCallback routeNavigation, kotlin.jvm.functions.Function1 onValueChanged,
            kotlin.jvm.functions.Function0 onCloseClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function0 onDeleteClick, kotlin.jvm.functions.Function0 onEditClick, kotlin.jvm.functions.Function0 onAddClick,
            kotlin.jvm.functions.Function1 onSpeedChanged, androidx.compose.ui.Modifier modifier, int changed, int changedTwo, int changedThree) {
        this.tripType = tripType;
        this.showTitle = showTitle;
        this.showMap = showMap;
        this.showDetails = showDetails;
        this.altitude = altitude;
        this.speed = speed;
        this.parkResort = parkResort;
        this.enabled = enabled;
        this.mapLayerConfig = mapLayerConfig;
        this.permissionsHandler = permissionsHandler;
        this.onLocationClick = onLocationClick;
        this.onWaypointClick = onWaypointClick;
        this.routeNavigation = routeNavigation;
        this.onValueChanged = onValueChanged;
        this.onCloseClick = onCloseClick;
        this.onShareClick = onShareClick;
        this.onDeleteClick = onDeleteClick;
        this.onEditClick = onEditClick;
        this.onAddClick = onAddClick;
        this.onSpeedChanged = onSpeedChanged;
        this.modifier = modifier;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.changedThree = changedThree;
    }

    @Override
    public Object invoke(final Object $composer, final Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        // Only the first flag int gets bit 1 ORed in before going through c_2.e0; the other two
        // pass through e0 as stored.
        int updatedChanged = androidx.compose.runtime.c_2.e0(changed | 1);
        int updatedChangedTwo = androidx.compose.runtime.c_2.e0(changedTwo);
        int updatedChangedThree = androidx.compose.runtime.c_2.e0(changedThree);

        // Arguments are passed by position, so reordering fields or constructor parameters would
        // feed values to the wrong parameters. Where types coincide, such as the four booleans or
        // the Function0 callbacks, this would still compile.
        MainScreenKt.showMainContent(tripType, showTitle, showMap, showDetails, altitude,
                speed, parkResort, enabled, mapLayerConfig, permissionsHandler, onLocationClick,
                onWaypointClick, routeNavigation, onValueChanged, onCloseClick, onShareClick,
                onDeleteClick, onEditClick, onAddClick, onSpeedChanged, modifier, composer,
                updatedChanged,
                updatedChangedTwo, updatedChangedThree);
        return kotlin.Unit.INSTANCE;
    }
}
