/*
 * Captures the arguments of one composable call and replays that call when invoked: invoke takes
 * the Composer, rebuilds the changed flags and calls one of ten composables chosen by $r8$classId
 * (0 to 8, with every other id running the park details screen). The six Object fields are untyped
 * slots whose meaning depends on the id. Each constructor fills them in the layout that its case
 * reads back, so a constructor and its case must be changed together. Typed constructors fix their
 * own id, while the two general ones take it as a parameter. Every branch returns Unit.INSTANCE.
 */
package com.quanoria.android.apps.activities;

import model.ActivityFilterState;
import uistate.ActivityUiState;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.t_2;

import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreen;
import com.quanoria.android.apps.camera.CameraScreenKt;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.history.HistoryScreenKt;
import com.quanoria.android.apps.history.HistoryViewModel;
import com.quanoria.android.apps.settings.SettingsScreenKt;
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedComponentsKt;
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.SensorState;
import com.quanoria.android.apps.tracker.app.ui.NavigationHelper;
import com.quanoria.android.apps.tracker.app.ui.TrackerScreen;
import com.quanoria.android.apps.tracker.app.ui.TrackerViewModel;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchTopAppBar;
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsScreenKt;

import app.format.TemperatureFormatter;

import historydata.HistoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import parkinfo.ParkInfo;

import app.segmentdetails.SegmentDetailsUI;

import trackerconfig.TrackerAppConfig;

/**
 * Restart lambda shared by several composables; {@code $r8$classId} selects which composable
 * is invoked again with the captured arguments.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Untyped slot that holds the leading data argument, such as an ActivityUiState for id 0, a
     * Bitmap for id 3 or a ParkInfo for the default branch.
     */
    public final Object $segmentDetails;
    /**
     * Changed flags captured at construction; invoke forces bit 0 on before passing them through
     * c_2.e0, and never uses the flags it is called with.
     */
    public final int $$changed;
    public final Object $callback;
    public final Object $callback1;
    public final Object $callback3;
    /**
     * Selects the branch in invoke; typed constructors set it themselves, while the general ones
     * take it from the caller.
     */
    public final int $r8$classId;
    public final Object $timeFormatter;
    /**
     * Untyped slot despite its name: it holds a Modifier for most ids, a TrackerViewModel for id 7
     * and TopAppBarColors for id 8.
     */
    public final Object this$0;

    /**
     * Id 1 layout: the formatter goes into $callback3 and the first value callback into
     * $timeFormatter, which is where case 1 reads them before passing them second and third to
     * TimeRangeSection.
     */
    public ComposableLambda(ActivityFilterState activityFilterState, TemperatureFormatter temperatureFormatter, Function1 valueCallback, Function1 valueCallback2, Function0 actionCallback, Modifier modifier, int changed) {
        this.$r8$classId = 1;
        this.$segmentDetails = activityFilterState;
        this.$callback3 = temperatureFormatter;
        this.$timeFormatter = valueCallback;
        this.$callback = valueCallback2;
        this.$callback1 = actionCallback;
        this.this$0 = modifier;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The second argument is unboxed but ignored; the forwarded flags come from the
                // captured $$changed with bit 0 set, so 6 becomes 7 before c_2.e0. Every case
                // repeats this step.
                int changed = c_2.e0(this.$$changed | 1);
                Function1 valueCallback = (Function1) this.$timeFormatter;
                Function1 valueCallback2 = (Function1) this.$callback;
                Function0 actionCallback = (Function0) this.$callback1;
                // The ActivityUiState comes first, then the slots in the order the general
                // constructor lists them, with the Modifier last before the Composer.
                ActivityCardsKt.ActivityCard((ActivityUiState) this.$segmentDetails, valueCallback, valueCallback2, actionCallback, (Function0) this.$callback3, (Modifier) this.this$0, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = c_2.e0(this.$$changed | 1);
                TripFiltersKt.TimeRangeSection((ActivityFilterState) this.$segmentDetails, (TemperatureFormatter) this.$callback3, (Function1) this.$timeFormatter, (Function1) this.$callback, (Function0) this.$callback1, (Modifier) this.this$0, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed3 = c_2.e0(this.$$changed | 1);
                Modifier modifier = (Modifier) this.this$0;
                TemperatureFormatter temperatureFormatter = (TemperatureFormatter) this.$callback3;
                // The TemperatureFormatter sits in $callback3 but is passed fifth, after the three
                // callbacks, so its slot and its position differ.
                SegmentDetailsScreen.renderContent((SegmentDetailsUI) this.$segmentDetails, (Function1) this.$timeFormatter, (Function1) this.$callback, (Function0) this.$callback1, temperatureFormatter, modifier, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed4 = c_2.e0(this.$$changed | 1);
                // Constructor id 3 stores its four actions in $callback1, $callback3,
                // $timeFormatter and $callback, so reading them in that order hands them to
                // showPhotoPreview in the order they were given.
                CameraScreenKt.showPhotoPreview((Bitmap) this.$segmentDetails, (Function0) this.$callback1, (Function0) this.$callback3, (Function0) this.$timeFormatter, (Function0) this.$callback, (Modifier) this.this$0, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed5 = c_2.e0(this.$$changed | 1);
                // The HistoryViewModel kept in $callback3 is passed after the Modifier, matching
                // the parameter order of the id 4 constructor.
                HistoryScreenKt.HistoryRoute((RouteNavigationCallback) this.$segmentDetails, (t_2) this.$timeFormatter, (Function0) this.$callback1, (HistoryData) this.$callback, (Modifier) this.this$0, (HistoryViewModel) this.$callback3, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed6 = c_2.e0(this.$$changed | 1);
                // The Modifier leads here, unlike the other cases, which pass it last.
                SettingsScreenKt.SettingsItemRow((Modifier) this.this$0, (String) this.$segmentDetails, (String) this.$timeFormatter, (ImageVector) this.$callback, (Function2) this.$callback3, (Function0) this.$callback1, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed7 = c_2.e0(this.$$changed | 1);
                // Built by the String-first constructor: the SensorState arrives through its value
                // parameter into $callback and is passed second.
                CadenceAndSpeedComponentsKt.CadenceAndSpeedScreen((String) this.$segmentDetails, (SensorState) this.$callback, (Function1) this.$timeFormatter, (Function0) this.$callback1, (Function0) this.$callback3, (Modifier) this.this$0, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed8 = c_2.e0(this.$$changed | 1);
                // Every slot holds a non-UI object here, and the last one is the TrackerViewModel
                // rather than a Modifier; the general constructor fits this layout.
                TrackerScreen.TrackerApp((AccountRepository) this.$segmentDetails, (PermissionsHandler) this.$timeFormatter, (TrackerAppConfig) this.$callback, (Intent) this.$callback1, (NavigationHelper) this.$callback3, (TrackerViewModel) this.this$0, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed9 = c_2.e0(this.$$changed | 1);
                // Both strings come through the String-first constructor, the second one by way of
                // its value parameter in $callback.
                SearchTopAppBar.SearchBar((String) this.$segmentDetails, (String) this.$callback, (Function1) this.$timeFormatter, (Function0) this.$callback1, (Function0) this.$callback3, (TopAppBarColors) this.this$0, composer9, changed9);
                return Unit.INSTANCE;
            // Reached by id 9 from the ParkInfo constructor and by any other id outside 0 to 8.
            default:
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed10 = c_2.e0(this.$$changed | 1);
                ParkResortDetailsScreenKt.ParkResortDetailsScreen((ParkInfo) this.$segmentDetails, (Function1) this.$timeFormatter, (Function0) this.$callback1, (Function0) this.$callback3, (t_2) this.$callback, (Modifier) this.this$0, composer10, changed10);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: each argument lands in the slot of the same name, which fits ids 0, 2
     * and 7, and the caller must pass the matching id.
     */
    public ComposableLambda(Object segmentDetails, Object timeFormatter, Object callback, Object callback1, Object callback3, Object owner, int changed, int classId) {
        this.$r8$classId = classId;
        this.$segmentDetails = segmentDetails;
        this.$timeFormatter = timeFormatter;
        this.$callback = callback;
        this.$callback1 = callback1;
        this.$callback3 = callback3;
        this.this$0 = owner;
        this.$$changed = changed;
    }

    /**
     * Layout for ids 6 and 8: the text leads, the extra value goes to $callback, and the two
     * actions fill $callback1 and then $callback3.
     */
    public ComposableLambda(String text, Object value, Function1 valueCallback, Function0 actionCallback, Function0 actionCallback2, Object owner, int changed, int classId) {
        this.$r8$classId = classId;
        this.$segmentDetails = text;
        this.$callback = value;
        this.$timeFormatter = valueCallback;
        this.$callback1 = actionCallback;
        this.$callback3 = actionCallback2;
        this.this$0 = owner;
        this.$$changed = changed;
    }

    /**
     * Id 5 keeps the argument order of SettingsItemRow; the Function2 goes to $callback3 and the
     * Function0 goes to $callback1.
     */
    public ComposableLambda(Modifier modifier, String text, String secondaryText, ImageVector vector, Function2 biValueCallback, Function0 actionCallback, int changed) {
        this.$r8$classId = 5;
        this.this$0 = modifier;
        this.$segmentDetails = text;
        this.$timeFormatter = secondaryText;
        this.$callback = vector;
        this.$callback3 = biValueCallback;
        this.$callback1 = actionCallback;
        this.$$changed = changed;
    }

    /**
     * Id 4 layout for HistoryRoute; the navigation object takes $timeFormatter and the HistoryData
     * takes $callback.
     */
    public ComposableLambda(RouteNavigationCallback routeNavigationCallback, t_2 navigation, Function0 actionCallback, HistoryData historyData, Modifier modifier, HistoryViewModel historyViewModel, int changed) {
        this.$r8$classId = 4;
        this.$segmentDetails = routeNavigationCallback;
        this.$timeFormatter = navigation;
        this.$callback1 = actionCallback;
        this.$callback = historyData;
        this.this$0 = modifier;
        this.$callback3 = historyViewModel;
        this.$$changed = changed;
    }

    public ComposableLambda(Bitmap bitmap, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, Modifier modifier, int changed) {
        this.$r8$classId = 3;
        this.$segmentDetails = bitmap;
        this.$callback1 = actionCallback;
        this.$callback3 = actionCallback2;
        this.$timeFormatter = actionCallback3;
        this.$callback = actionCallback4;
        this.this$0 = modifier;
        this.$$changed = changed;
    }

    /**
     * Id 9 has no explicit case in the switch, so invoke runs the default branch for it.
     */
    public ComposableLambda(ParkInfo parkInfo, Function1 valueCallback, Function0 actionCallback, Function0 actionCallback2, t_2 navigation, Modifier modifier, int changed) {
        this.$r8$classId = 9;
        this.$segmentDetails = parkInfo;
        this.$timeFormatter = valueCallback;
        this.$callback1 = actionCallback;
        this.$callback3 = actionCallback2;
        this.$callback = navigation;
        this.this$0 = modifier;
        this.$$changed = changed;
    }
}
