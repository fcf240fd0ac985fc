package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.i_2;
import androidx.navigation.compose.t_2;

import app.talvaria.ui.TalvaRiaUI;

import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import callbacks.ValueCallback;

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

import lang.LambdaBase;
import lang.Unit2;

import ralneno.PaddleSpots;

import java.util.List;

/**
 * One recomposition callback shared by six screens; each constructor fixes caseNumber and the
 * field roles depend on it.
 */
public final class MapSectionLambda implements BiValueCallback {

    public final androidx.compose.ui.p_2 modifier;
    /**
     * Fields are typed Object and cast back in invoke, so each case's casts must match what its
     * constructor stored.
     */
    public final Object primary;
    public final int flags;
    public final Object secondary;
    public final LambdaBase source;
    public final Object onAction;
    public final Object state;
    public final LambdaBase callback;

    /**
     * Case 5, reached through the default branch: park resorts content, with secondary holding a
     * List.
     */
    public MapSectionLambda(String state, ValueCallback callback, ActionCallback onAction, List secondary, ValueCallback source, ActionCallback primary, androidx.compose.ui.p_2 modifier, int flags) {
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
     * Case 4: onAction holds a Unit value, not a callback.
     */
    public MapSectionLambda(PaddleSpots state, TemperatureFormatter secondary, Unit onAction, ValueCallback callback, ValueCallback source, t_2 primary, androidx.compose.ui.p_2 modifier, int flags) {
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
     * Case 3: primary holds the delete callback for the fuel section.
     */
    public MapSectionLambda(TalvaRiaUI state, ValueCallback callback, ValueCallback source, BiValueCallback secondary, ValueCallback onAction, ValueCallback primary, androidx.compose.ui.p_2 modifier, int flags) {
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
     * Case 2: callback holds the navigator and primary the settings view model, unlike other
     * cases.
     */
    public MapSectionLambda(ActionCallback onAction, HistoryData state, HistoryData secondary, t_2 callback, HistoryData source, androidx.compose.ui.p_2 modifier, SettingsViewModel primary, int flags) {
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
    public MapSectionLambda(SegmentDetailsState state, ValueCallback callback, ValueCallback source, ActionCallback onAction, TemperatureFormatter secondary, ActionCallback primary, androidx.compose.ui.p_2 modifier, int flags) {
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

    public final int caseNumber;
    /**
     * Case 0: the map details screen.
     */
    public MapSectionLambda(MapContentMarker state, TemperatureFormatter secondary, ValueCallback callback, ValueCallback source, ActionCallback onAction, t_2 primary, androidx.compose.ui.p_2 modifier, int flags) {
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
        i_2 composer = (i_2) composerObj;
        switch (this.caseNumber) {
            case 0: {
                // Setting bit 0 of the saved flags marks the call as forced, so the restarted
                // composable recomposes instead of skipping.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                t_2 navigator = (t_2) this.primary;
                androidx.compose.ui.p_2 modifier = this.modifier;
                ActivityDetailsMapScreenKt.MapDetailsScreen((MapContentMarker) this.state, (TemperatureFormatter) this.secondary, (ValueCallback) this.callback, (ValueCallback) this.source, (ActionCallback) this.onAction, navigator, modifier, composer, changedFlags);
                return Unit2.INSTANCE;
            }
            case 1: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                ActionCallback primaryAction = (ActionCallback) this.primary;
                androidx.compose.ui.p_2 modifier = this.modifier;
                SegmentDetailsScreen.renderScreen((SegmentDetailsState) this.state, (ValueCallback) this.callback, (ValueCallback) this.source, (ActionCallback) this.onAction, (TemperatureFormatter) this.secondary, primaryAction, modifier, composer, changedFlags);
                return Unit2.INSTANCE;
            }
            case 2: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                HistoryData state = (HistoryData) this.state;
                HistoryData secondary = (HistoryData) this.secondary;
                t_2 navigator = (t_2) this.callback;
                HistoryData source = (HistoryData) this.source;
                androidx.compose.ui.p_2 modifier = this.modifier;
                SettingsViewModel viewModel = (SettingsViewModel) this.primary;
                SettingsScreenKt.SettingsRoute((ActionCallback) this.onAction, state, secondary, navigator, source, modifier, viewModel, composer, changedFlags);
                return Unit2.INSTANCE;
            }
            case 3: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                ValueCallback onDelete = (ValueCallback) this.primary;
                androidx.compose.ui.p_2 modifier = this.modifier;
                TalvaRiaScreenKt.FuelSection((TalvaRiaUI) this.state, (ValueCallback) this.callback, (ValueCallback) this.source, (BiValueCallback) this.secondary, (ValueCallback) this.onAction, onDelete, modifier, composer, changedFlags);
                return Unit2.INSTANCE;
            }
            case 4: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                PaddleSpots state = (PaddleSpots) this.state;
                t_2 navigator = (t_2) this.primary;
                androidx.compose.ui.p_2 modifier = this.modifier;
                PaddleSpotsScreenKt.PaddleSpotsContent(state, (TemperatureFormatter) this.secondary, (Unit) this.onAction, (ValueCallback) this.callback, (ValueCallback) this.source, navigator, modifier, composer, changedFlags);
                return Unit2.INSTANCE;
            }
            // Any case number other than 0 to 4 lands here, so only case 5 should reach it.
            default: {
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                ActionCallback primaryAction = (ActionCallback) this.primary;
                androidx.compose.ui.p_2 modifier = this.modifier;
                ParkResortsScreenKt.ParkResortsContent((String) this.state, (ValueCallback) this.callback, (ActionCallback) this.onAction, (List) this.secondary, (ValueCallback) this.source, primaryAction, modifier, composer, changedFlags);
                return Unit2.INSTANCE;
            }
        }
    }


}
