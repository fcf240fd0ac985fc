/*
 * Stores the arguments of one of five composable calls and repeats that call whenever the composer
 * invokes it with a Composer and an Integer. Each constructor fixes the variant and spreads its
 * ten arguments over the same untyped slots. The matching switch branch then casts those slots
 * back to the parameter types of its composable, so a slot is only meaningful under the variant
 * that wrote it. The caller's changed flags are stored alongside the arguments, so each repeated
 * call receives those flags with the low bit set.
 */
package com.quanoria.android.apps.activitydetails;

import com.quanoria.android.apps.map.MapDownloadUi;
import com.quanoria.android.apps.map.MapViewModel;
import com.quanoria.android.apps.sytavia.TripMetricsKt;
import com.quanoria.android.apps.settings.SettingsCallbackAdapter;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import com.alnebex.featurelogin.UserDetailsScreenKt;
import com.alnebex.featurelogin.model.UserUi;

import org.osmdroid.util.BoundingBox;

import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.sytavia.ui.CadenceAndSpeedUI;

/** Recompose callback shared by several screens; {@code variant} selects which composable is called. */
public final class ActivityDetailsContentLambda2 implements Function2 {
    /**
     * Only the constructors set this, to 0 through 4; the default branch of invoke handles variant
     * 4.
     */
    public final int variant;
    /**
     * Holds a different callback per variant: onBack (0), navigateBack (1), onPause (2),
     * onHeightUnit (3) and onCameraMove (4).
     */
    public final Function0 callback;
    /**
     * The meaning of these untyped slots depends on variant; for example firstValue is the transit
     * callback in 0, the selected region in 1, the trip state in 2, the user in 3 and the camera
     * state in 4.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    /**
     * The onDownloaded, onExport, onDateSelected or onNavigateBack callback, depending on the
     * variant; in variant 0 it holds the object passed as controller.
     */
    public final Function0 secondCallback;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the view model in variants 0 and 1, the history data in 2, the goal callback in 3 and
     * the map content lambda in 4.
     */
    public final Object lastValue;
    /**
     * The caller's changed flags, kept so that every repeated call can pass them on with only the
     * low bit added.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer and otherwise ignored, so a null or
        // non-Integer value throws before any branch runs. The flags handed on are the stored ones
        // with bit 1 set, passed through c_2.e0.
        int i = androidx.compose.runtime.c_2.e0(this.changed | 1);
        switch (this.variant) {
            case 0: {
                RouteNavigationCallback value1 = (RouteNavigationCallback) this.firstValue;
                RouteNavigationCallback value2 = (RouteNavigationCallback) this.secondValue;
                RouteNavigationCallback value3 = (RouteNavigationCallback) this.thirdValue;
                RouteNavigationCallback value4 = (RouteNavigationCallback) this.fourthValue;
                SettingsCallbackAdapter value5 = (SettingsCallbackAdapter) this.fifthValue;
                // The secondCallback field is declared as Function0 but holds the controller
                // argument here, so it is cast back to t_2.
                androidx.navigation.compose.t_2 value6 = (androidx.navigation.compose.t_2) this.secondCallback;
                ActivityDetailsViewModel value8 = (ActivityDetailsViewModel) this.lastValue;
                ActivityDetailsComposablesKt.ActivityDetailsRoute(this.callback, value1, value2, value3, value4, value5, value6, this.modifier, value8, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                MapViewModel viewModel = (MapViewModel) this.lastValue;
                // The composable takes the region before navigateBack and the mode, which matches
                // the order of the variant-1 constructor.
                MapDownloadUi.MapDownloadScreen((BoundingBox) this.firstValue, this.callback, (MapDownloadMode) this.secondValue, this.modifier, (String) this.thirdValue, (String) this.fourthValue, (Long) this.fifthValue, this.secondCallback, viewModel, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                HistoryData historyData = (HistoryData) this.lastValue;
                // The callbacks go out in constructor order: callback (onPause), then thirdValue,
                // fourthValue and fifthValue, then secondCallback (onExport).
                TripMetricsKt.TripControls((TripState) this.firstValue, (CadenceAndSpeedUI) this.secondValue, this.callback, (Function0) this.thirdValue, (Function0) this.fourthValue, (Function0) this.fifthValue, this.secondCallback, historyData, this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                UserUi user = (UserUi) this.firstValue;
                Function0 onGoalSelected = (Function0) this.lastValue;
                // The goal callback comes from lastValue, because both Function0 fields already
                // hold onHeightUnit and onDateSelected.
                UserDetailsScreenKt.UserDetailsScreen(user, (kotlin.jvm.functions.Function1) this.secondValue, (kotlin.jvm.functions.Function1) this.thirdValue, (kotlin.jvm.functions.Function1) this.fourthValue, (Function2) this.fifthValue, this.callback, this.secondCallback, onGoalSelected, this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) this.lastValue;
                // This is the only variant that passes the modifier as the first argument, which
                // matches this composable's parameter order.
                com.evritec.osmandcompose.c_2.d(this.modifier, (com.evritec.osmandcompose.b_2) this.firstValue, (com.evritec.osmandcompose.A_2) this.secondValue, (com.evritec.osmandcompose.h_2) this.thirdValue, this.callback, (kotlin.jvm.functions.Function1) this.fourthValue, (kotlin.jvm.functions.Function1) this.fifthValue, this.secondCallback, content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 0; i is the caller's changed-flags word, which invoke later sends on with bit
     * 1 set.
     */
    public ActivityDetailsContentLambda2(Function0 onBack, RouteNavigationCallback onTransit, RouteNavigationCallback onBike, RouteNavigationCallback onCar, RouteNavigationCallback onPanoramax, SettingsCallbackAdapter settings, androidx.navigation.compose.t_2 controller, androidx.compose.ui.Modifier modifier, ActivityDetailsViewModel viewModel, int i) {
        this.variant = 0;
        this.callback = onBack;
        this.firstValue = onTransit;
        this.secondValue = onBike;
        this.thirdValue = onCar;
        this.fourthValue = onPanoramax;
        this.fifthValue = settings;
        this.secondCallback = controller;
        this.modifier = modifier;
        this.lastValue = viewModel;
        this.changed = i;
    }

    /**
     * Fixes variant 1; lastUpdate is a nullable Long and is passed through without any check.
     */
    public ActivityDetailsContentLambda2(BoundingBox selectedRegion, Function0 navigateBack, MapDownloadMode mode, androidx.compose.ui.Modifier modifier, String regionName, String status, Long lastUpdate, Function0 onDownloaded, MapViewModel viewModel, int i) {
        this.variant = 1;
        this.firstValue = selectedRegion;
        this.callback = navigateBack;
        this.secondValue = mode;
        this.modifier = modifier;
        this.thirdValue = regionName;
        this.fourthValue = status;
        this.fifthValue = lastUpdate;
        this.secondCallback = onDownloaded;
        this.lastValue = viewModel;
        this.changed = i;
    }

    /**
     * Fixes variant 2; its five Function0 callbacks fill callback, thirdValue, fourthValue,
     * fifthValue and secondCallback, in that order.
     */
    public ActivityDetailsContentLambda2(TripState status, CadenceAndSpeedUI uiState, Function0 onPause, Function0 onResume, Function0 onStop, Function0 onSave, Function0 onExport, HistoryData historyData, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 2;
        this.firstValue = status;
        this.secondValue = uiState;
        this.callback = onPause;
        this.thirdValue = onResume;
        this.fourthValue = onStop;
        this.fifthValue = onSave;
        this.secondCallback = onExport;
        this.lastValue = historyData;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Fixes variant 3; the three Function1 callbacks and the Function2 take the second through
     * fifth value slots.
     */
    public ActivityDetailsContentLambda2(UserUi user, kotlin.jvm.functions.Function1 statsSummary, kotlin.jvm.functions.Function1 onName, kotlin.jvm.functions.Function1 onGender, Function2 onMeasurements, Function0 onHeightUnit, Function0 onDateSelected, Function0 onGoalSelected, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 3;
        this.firstValue = user;
        this.secondValue = statsSummary;
        this.thirdValue = onName;
        this.fourthValue = onGender;
        this.fifthValue = onMeasurements;
        this.callback = onHeightUnit;
        this.secondCallback = onDateSelected;
        this.lastValue = onGoalSelected;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Fixes variant 4; the content lambda, a Function3, goes into lastValue.
     */
    public ActivityDetailsContentLambda2(androidx.compose.ui.Modifier modifier, com.evritec.osmandcompose.b_2 cameraState, com.evritec.osmandcompose.A_2 properties, com.evritec.osmandcompose.h_2 mapUiSettings, Function0 onCameraMove, kotlin.jvm.functions.Function1 onMarkerClick, kotlin.jvm.functions.Function1 onPanoramaSelected, Function0 onNavigateBack, kotlin.jvm.functions.Function3 content, int i) {
        this.variant = 4;
        this.modifier = modifier;
        this.firstValue = cameraState;
        this.secondValue = properties;
        this.thirdValue = mapUiSettings;
        this.callback = onCameraMove;
        this.fourthValue = onMarkerClick;
        this.fifthValue = onPanoramaSelected;
        this.secondCallback = onNavigateBack;
        this.lastValue = content;
        this.changed = i;
    }
}
