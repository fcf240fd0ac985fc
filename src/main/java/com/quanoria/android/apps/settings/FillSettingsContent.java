/*
 * Holds the settings screen state, the view model and every settings callback, and acts as a
 * two-argument composable content lambda. When the composer calls invoke with its change flags, it
 * either takes the skip path or calls SettingsComposables.SettingsContentBody, forwarding all held
 * values in the body's parameter order. The loading flag is not stored separately; it is read from
 * settingsState on each call, and the modifier is a shared FillElement rather than one supplied by
 * the caller. All fields are final, so invoking never changes this object.
 */
package com.quanoria.android.apps.settings;

import activity.ActivityData;
import androidx.compose.foundation.layout.FillElement;
import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.settings.ui.SettingsUiState;

public final class FillSettingsContent implements Function2 {
    public final Function0 onCoordinatesFormatClick;
    public final Function1 onDismissDialog;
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
     * Source of both the first argument and the isLoading argument of the body call, so the two
     * always come from the same object.
     */
    public final SettingsUiState settingsState;

    /**
     * The constructor order differs from the field order and ends with onShowSosDialog then
     * onDismissDialog; callers must match this order, since most parameters share the types
     * Function0 or Function1 and a swapped pair would still compile.
     */
    public FillSettingsContent(SettingsUiState settingsState, ActivityData viewModel, Function0 onThemeClick, Function0 onDisplayTypeClick, Function0 onElevationUnitClick, Function0 onDistanceUnitClick, Function0 onSpeedUnitClick, Function0 onCoordinatesFormatClick, Function1 onSettingChanged, Function0 onSosTextClick, androidx.navigation.compose.t_2 navController, HistoryData onNavigateUp, Function2 bottomBarContent, Function1 onChartTimeClick, Function1 onAudioCuesTimeClick, Function1 onAudioCuesDistanceClick, Function1 onGpsIntervalClick, Function1 onMapDownloadModeClick, Function1 onGarminConnectClick, Function1 onStravaConnectClick, Function1 onDataSourceClick, Function1 onSosNumberClick, Function1 onAdditionalSpeedUnitClick, Function1 onAdditionalDistanceUnitClick, Function1 onShowSosDialog, Function1 onDismissDialog) {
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
    }

    /**
     * Called by the composer with the Composer and a boxed Integer of change flags; a second
     * argument that is not an Integer fails the cast.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
            // Only the low two bits of the flags are checked: 6 (binary 110) gives 2 and may take
            // this path, while 1 or 3 always renders; the composer check must also pass.
            composerImpl.O();
        } else {
            // A shared static FillElement instance, passed as the body's modifier argument, so
            // this path never takes a modifier from outside.
            FillElement modifier = androidx.compose.foundation.layout.V_2.c;
            // The last three integers are fixed constants, not derived from changedArg, so the
            // body receives the same flag values on every call through this lambda.
            SettingsComposables.SettingsContentBody(this.settingsState, this.settingsState.isLoading, this.viewModel, this.onThemeClick, this.onDisplayTypeClick, this.onElevationUnitClick, this.onDistanceUnitClick, this.onSpeedUnitClick, this.onCoordinatesFormatClick, this.onSettingChanged, this.onSosTextClick, this.navController, this.onNavigateUp, this.bottomBarContent, this.onChartTimeClick, this.onAudioCuesTimeClick, this.onAudioCuesDistanceClick, this.onGpsIntervalClick, this.onMapDownloadModeClick, this.onGarminConnectClick, this.onStravaConnectClick, this.onDataSourceClick, this.onSosNumberClick, this.onAdditionalSpeedUnitClick, this.onAdditionalDistanceUnitClick, this.onShowSosDialog, this.onDismissDialog, modifier, composer, 0, 0, 12582912);
        }
        // Unit is returned on both the skip path and the render path.
        return Unit.INSTANCE;
    }
}
