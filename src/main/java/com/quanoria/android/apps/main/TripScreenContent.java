package com.quanoria.android.apps.main;

import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import ui.summary.AverageAltitudeUI;
import ui.summary.CurrentParkResortUI;
import ui.summary.SpeedUI;
import trip.MapLayerConfig;

/**
 * Restart lambda that calls showMainContent again with the captured arguments and change flags.
 */
public final class TripScreenContent implements D9.n_2 {
    public final TripUIDisplayType tripType;
    public final boolean showTitle, showMap, showDetails;
    public final AverageAltitudeUI altitude;
    public final SpeedUI speed;
    public final CurrentParkResortUI parkResort;
    public final boolean enabled;
    public final MapLayerConfig mapLayerConfig;
    public final PermissionsHandler permissionsHandler;
    public final D9.a_2 onLocationClick, onWaypointClick;
    public final RouteNavigationCallback routeNavigation;
    public final D9.k_2 onValueChanged;
    public final D9.a_2 onCloseClick, onShareClick, onDeleteClick, onEditClick, onAddClick;
    public final D9.k_2 onSpeedChanged;
    public final androidx.compose.ui.p_2 modifier;
    /**
     * Change bit masks from the first call, re-supplied on restart.
     */
    public final int changed, changedTwo, changedThree;

    public TripScreenContent(TripUIDisplayType tripType, boolean showTitle, boolean showMap, boolean showDetails,
            AverageAltitudeUI altitude, SpeedUI speed, CurrentParkResortUI parkResort, boolean enabled,
            MapLayerConfig mapLayerConfig, PermissionsHandler permissionsHandler, D9.a_2 onLocationClick,
            D9.a_2 onWaypointClick, RouteNavigationCallback routeNavigation, D9.k_2 onValueChanged,
            D9.a_2 onCloseClick, D9.a_2 onShareClick, D9.a_2 onDeleteClick, D9.a_2 onEditClick, D9.a_2 onAddClick,
            D9.k_2 onSpeedChanged, androidx.compose.ui.p_2 modifier, int changed, int changedTwo, int changedThree) {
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) $composer;
        // Sets the force bit on the first mask so defaults are recomputed on restart; the other
        // masks are only normalised.
        int updatedChanged = androidx.compose.runtime.c_2.e0(changed | 1);
        int updatedChangedTwo = androidx.compose.runtime.c_2.e0(changedTwo);
        int updatedChangedThree = androidx.compose.runtime.c_2.e0(changedThree);

        MainScreenKt.showMainContent(tripType, showTitle, showMap, showDetails, altitude,
                speed, parkResort, enabled, mapLayerConfig, permissionsHandler, onLocationClick,
                onWaypointClick, routeNavigation, onValueChanged, onCloseClick, onShareClick,
                onDeleteClick, onEditClick, onAddClick, onSpeedChanged, modifier, composer,
                updatedChanged,
                updatedChangedTwo, updatedChangedThree);
        return q9.u_2.a;
    }
}
