/*
 * Re-runs one of six screen functions with arguments captured earlier, chosen by caseNumber. Each
 * constructor fixes caseNumber at one value from 0 to 5 and stores its arguments into the same
 * eight data fields, whose names do not describe each case's values. invoke switches on caseNumber
 * and casts the fields back to the types that constructor accepted. It sets the low bit of flags,
 * passes the result through c_2.e0, then calls the matching screen function. The change argument
 * of invoke is never read.
 */
package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.Composer;
import androidx.navigation.compose.t_2;

import app.talvaria.ui.TalvaRiaUI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreen;
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsState;
import com.quanoria.android.apps.settings.SettingsScreenKt;
import com.quanoria.android.apps.settings.SettingsViewModel;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsScreenKt;
import com.quanoria.android.barometer.parkresorts.ParkResortsScreenKt;

import app.format.TemperatureFormatter;

import history.HistoryData;

import kotlin.Function;

import ralneno.PaddleSpots;

import java.util.List;

public final class MapSectionLambda implements Function2<Object, Object, Object> {

    /**
     * Only modifier and flags keep one role in every case. The other six fields hold different
     * values per constructor, so a change to how a constructor stores its arguments must be
     * matched in its invoke branch.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final Object primary;
    public final int flags;
    public final Object secondary;
    public final Function source;
    public final Object onAction;
    public final Object state;
    public final Function callback;

    /**
     * Case 5, ParkResortsContent: the String goes to state, the List to secondary, and the two
     * Function0 values to onAction and primary.
     */
    public MapSectionLambda(String state, Function1 callback, Function0 onAction, List secondary, Function1 source, Function0 primary, androidx.compose.ui.Modifier modifier, int flags) {
        this.caseNumber = 5;
        this.state = state;
        this.callback = callback;
        this.onAction = onAction;
        this.secondary = secondary;
        this.source = source;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
    }
    /**
     * Case 4, PaddleSpotsContent: the tracker Unit is kept in onAction and the t_2 value in
     * primary.
     */
    public MapSectionLambda(PaddleSpots state, TemperatureFormatter secondary, Unit onAction, Function1 callback, Function1 source, t_2 primary, androidx.compose.ui.Modifier modifier, int flags) {
        this.caseNumber = 4;
        this.state = state;
        this.secondary = secondary;
        this.onAction = onAction;
        this.callback = callback;
        this.source = source;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
    }
    /**
     * Case 3, FuelSection: the Function2 sits in secondary, and primary holds the last Function1,
     * which is read back as onDelete.
     */
    public MapSectionLambda(TalvaRiaUI state, Function1 callback, Function1 source, Function2 secondary, Function1 onAction, Function1 primary, androidx.compose.ui.Modifier modifier, int flags) {
        this.caseNumber = 3;
        this.state = state;
        this.callback = callback;
        this.source = source;
        this.secondary = secondary;
        this.onAction = onAction;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
    }
    /**
     * Case 2, SettingsRoute: the three HistoryData values go to state, secondary and source, the
     * t_2 value to callback and the SettingsViewModel to primary. Its parameter order differs from
     * the other constructors, with onAction first and modifier before the view model.
     */
    public MapSectionLambda(Function0 onAction, HistoryData state, HistoryData secondary, t_2 callback, HistoryData source, androidx.compose.ui.Modifier modifier, SettingsViewModel primary, int flags) {
        this.caseNumber = 2;
        this.onAction = onAction;
        this.state = state;
        this.secondary = secondary;
        this.callback = callback;
        this.source = source;
        this.modifier = modifier;
        this.primary = primary;
        this.flags = flags;
    }
    /**
     * Case 1, SegmentDetailsScreen.renderScreen: the formatter sits in secondary and the second
     * Function0 in primary.
     */
    public MapSectionLambda(SegmentDetailsState state, Function1 callback, Function1 source, Function0 onAction, TemperatureFormatter secondary, Function0 primary, androidx.compose.ui.Modifier modifier, int flags) {
        this.caseNumber = 1;
        this.state = state;
        this.callback = callback;
        this.source = source;
        this.onAction = onAction;
        this.secondary = secondary;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Set once by whichever constructor runs; any number outside 0 to 4 reaches the default
     * branch, and only the case-5 constructor produces one.
     */
    public final int caseNumber;
    /**
     * Case 0, MapDetailsScreen: the MapContentMarker goes to state, the formatter to secondary and
     * the t_2 value to primary.
     */
    public MapSectionLambda(MapContentMarker state, TemperatureFormatter secondary, Function1 callback, Function1 source, Function0 onAction, t_2 primary, androidx.compose.ui.Modifier modifier, int flags) {
        this.caseNumber = 0;
        this.state = state;
        this.secondary = secondary;
        this.callback = callback;
        this.source = source;
        this.onAction = onAction;
        this.primary = primary;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // composerObj must be a Composer. The field casts below hold only while each branch reads
        // the fields its own constructor filled.
        Composer composer = (Composer) composerObj;
        switch (this.caseNumber) {
            case 0: {
                // Every branch computes the same value, flags | 1 passed through c_2.e0, so stored
                // flags 4 go in as 5.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                t_2 navigator = (t_2) this.primary;
                androidx.compose.ui.Modifier modifier = this.modifier;
                ActivityDetailsMapScreenKt.MapDetailsScreen((MapContentMarker) this.state, (TemperatureFormatter) this.secondary, (Function1) this.callback, (Function1) this.source, (Function0) this.onAction, navigator, modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                Function0 primaryAction = (Function0) this.primary;
                androidx.compose.ui.Modifier modifier = this.modifier;
                SegmentDetailsScreen.renderScreen((SegmentDetailsState) this.state, (Function1) this.callback, (Function1) this.source, (Function0) this.onAction, (TemperatureFormatter) this.secondary, primaryAction, modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                HistoryData state = (HistoryData) this.state;
                HistoryData secondary = (HistoryData) this.secondary;
                t_2 navigator = (t_2) this.callback;
                HistoryData source = (HistoryData) this.source;
                androidx.compose.ui.Modifier modifier = this.modifier;
                SettingsViewModel viewModel = (SettingsViewModel) this.primary;
                // The onAction Function0 leads the argument list here, matching the first
                // parameter of the case-2 constructor.
                SettingsScreenKt.SettingsRoute((Function0) this.onAction, state, secondary, navigator, source, modifier, viewModel, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                Function1 onDelete = (Function1) this.primary;
                androidx.compose.ui.Modifier modifier = this.modifier;
                TalvaRiaScreenKt.FuelSection((TalvaRiaUI) this.state, (Function1) this.callback, (Function1) this.source, (Function2) this.secondary, (Function1) this.onAction, onDelete, modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                PaddleSpots state = (PaddleSpots) this.state;
                t_2 navigator = (t_2) this.primary;
                androidx.compose.ui.Modifier modifier = this.modifier;
                PaddleSpotsScreenKt.PaddleSpotsContent(state, (TemperatureFormatter) this.secondary, (Unit) this.onAction, (Function1) this.callback, (Function1) this.source, navigator, modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Covers caseNumber 5. The casts to String and List rely on the first constructor
            // having stored those types in state and secondary.
            default: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                Function0 primaryAction = (Function0) this.primary;
                androidx.compose.ui.Modifier modifier = this.modifier;
                ParkResortsScreenKt.ParkResortsContent((String) this.state, (Function1) this.callback, (Function0) this.onAction, (List) this.secondary, (Function1) this.source, primaryAction, modifier, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }


}
