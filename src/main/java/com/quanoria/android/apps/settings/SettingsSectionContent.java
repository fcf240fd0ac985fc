/*
 * Captures one full call of SettingsComposables.SettingsSectionBody with its three integer flag
 * arguments and replays it when invoked with a composer. It carries the same state, view model and
 * settings callbacks as SettingsContent, plus viewModelState and onConfirmDialog, which go to the
 * body just after onDismissDialog. The changedArg given to invoke is ignored; the body's flags
 * come from the stored ints, each passed through c_2.e0, with the lowest bit of the first one set
 * beforehand. No isLoading value is stored or passed, unlike SettingsContent, and the modifier is
 * the caller's own.
 */
package com.quanoria.android.apps.settings;

import activity.ActivityData;
import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.settings.ui.SettingsUiState;

public final class SettingsSectionContent implements Function2 {
    public final Function0 onCoordinatesFormatClick;
    public final Function1 onDismissDialog;
    /**
     * Passed to the body right after viewModelState and before the modifier.
     */
    public final Function0 onConfirmDialog;
    public final androidx.compose.ui.Modifier modifier;
    public final SettingsUiState settingsState;
    public final ActivityData viewModel;
    public final Function0 onThemeClick;
    public final Function0 onDisplayTypeClick;
    public final Function0 onElevationUnitClick;
    public final Function0 onDistanceUnitClick;
    public final Function0 onSpeedUnitClick;
    public final Function1 onSettingChanged;
    public final Function0 onSosTextClick;
    public final Function1 onShowSosDialog;
    public final androidx.navigation.compose.t_2 navController;
    public final HistoryData onNavigateUp;
    /**
     * A second HistoryData alongside onNavigateUp; the two are distinct arguments of the body and
     * must not be swapped, since their types match and the compiler would not catch it.
     */
    public final HistoryData viewModelState;
    public final Function2 bottomBarContent;
    public final Function1 onChartTimeClick;
    public final Function1 onAudioCuesTimeClick;
    public final Function1 onAudioCuesDistanceClick;
    public final Function1 onGpsIntervalClick;
    public final Function1 onMapDownloadModeClick;
    public final Function1 onGarminConnectClick;
    public final Function1 onStravaConnectClick;
    public final Function1 onDataSourceClick;
    public final Function1 onSosNumberClick;
    public final Function1 onAdditionalSpeedUnitClick;
    public final Function1 onAdditionalDistanceUnitClick;
    /**
     * First flag argument: invoke sets its lowest bit before the c_2.e0 call.
     */
    public final int _flags;
    /**
     * Second flag argument, passed through c_2.e0 with its bits as stored.
     */
    public final int _flags1;
    /**
     * Third flag argument, passed through c_2.e0 directly inside the body call.
     */
    public final int _flags2;

    /**
     * The parameter list ends with viewModelState, onConfirmDialog, the modifier and the three
     * flag ints, in that order.
     */
    public SettingsSectionContent(SettingsUiState settingsState, ActivityData viewModel, Function0 onThemeClick, Function0 onDisplayTypeClick, Function0 onElevationUnitClick, Function0 onDistanceUnitClick, Function0 onSpeedUnitClick, Function0 onCoordinatesFormatClick, Function1 onSettingChanged, Function0 onSosTextClick, androidx.navigation.compose.t_2 navController, HistoryData onNavigateUp, Function2 bottomBarContent, Function1 onChartTimeClick, Function1 onAudioCuesTimeClick, Function1 onAudioCuesDistanceClick, Function1 onGpsIntervalClick, Function1 onMapDownloadModeClick, Function1 onGarminConnectClick, Function1 onStravaConnectClick, Function1 onDataSourceClick, Function1 onSosNumberClick, Function1 onAdditionalSpeedUnitClick, Function1 onAdditionalDistanceUnitClick, Function1 onShowSosDialog, Function1 onDismissDialog, HistoryData viewModelState, Function0 onConfirmDialog, androidx.compose.ui.Modifier modifier, int flags, int flags1, int flags2) {
        this.settingsState = settingsState;
        this.viewModel = viewModel;
        this.onThemeClick = onThemeClick;
        this.onDisplayTypeClick = onDisplayTypeClick;
        this.onElevationUnitClick = onElevationUnitClick;
        this.onDistanceUnitClick = onDistanceUnitClick;
        this.onSpeedUnitClick = onSpeedUnitClick;
        this.onCoordinatesFormatClick = onCoordinatesFormatClick;
        this.onSettingChanged = onSettingChanged;
        this.onSosTextClick = onSosTextClick;
        this.navController = navController;
        this.onNavigateUp = onNavigateUp;
        this.bottomBarContent = bottomBarContent;
        this.onChartTimeClick = onChartTimeClick;
        this.onAudioCuesTimeClick = onAudioCuesTimeClick;
        this.onAudioCuesDistanceClick = onAudioCuesDistanceClick;
        this.onGpsIntervalClick = onGpsIntervalClick;
        this.onMapDownloadModeClick = onMapDownloadModeClick;
        this.onGarminConnectClick = onGarminConnectClick;
        this.onStravaConnectClick = onStravaConnectClick;
        this.onDataSourceClick = onDataSourceClick;
        this.onSosNumberClick = onSosNumberClick;
        this.onAdditionalSpeedUnitClick = onAdditionalSpeedUnitClick;
        this.onAdditionalDistanceUnitClick = onAdditionalDistanceUnitClick;
        this.onShowSosDialog = onShowSosDialog;
        this.onDismissDialog = onDismissDialog;
        this.viewModelState = viewModelState;
        this.onConfirmDialog = onConfirmDialog;
        this.modifier = modifier;
        this._flags = flags;
        this._flags1 = flags1;
        this._flags2 = flags2;
    }

    /**
     * changedArg is not read, so invoking with different flags has no effect on the call made.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The OR forces bit 0 on: a stored 4 becomes 5 and a stored 5 is unchanged.
        int changed = androidx.compose.runtime.c_2.e0(this._flags | 1);
        int changed1 = androidx.compose.runtime.c_2.e0(this._flags1);
        // Argument order matches the constructor except that composer is inserted before the three
        // adjusted flags; the modifier is the stored one, not a fixed instance.
        SettingsComposables.SettingsSectionBody(this.settingsState, this.viewModel, this.onThemeClick, this.onDisplayTypeClick, this.onElevationUnitClick, this.onDistanceUnitClick, this.onSpeedUnitClick, this.onCoordinatesFormatClick, this.onSettingChanged, this.onSosTextClick, this.navController, this.onNavigateUp, this.bottomBarContent, this.onChartTimeClick, this.onAudioCuesTimeClick, this.onAudioCuesDistanceClick, this.onGpsIntervalClick, this.onMapDownloadModeClick, this.onGarminConnectClick, this.onStravaConnectClick, this.onDataSourceClick, this.onSosNumberClick, this.onAdditionalSpeedUnitClick, this.onAdditionalDistanceUnitClick, this.onShowSosDialog, this.onDismissDialog, this.viewModelState, this.onConfirmDialog, this.modifier, composer, changed, changed1, androidx.compose.runtime.c_2.e0(this._flags2));
        return Unit.INSTANCE;
    }
}
