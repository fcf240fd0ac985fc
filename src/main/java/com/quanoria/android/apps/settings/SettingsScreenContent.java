/*
 * Builds the settings screen frame as a composable lambda: on each call that is not skipped it
 * wraps a top bar and the screen content in composable lambdas and hands both to v0_2.a. The top
 * bar receives only the view model and the two back and close callbacks, through a
 * ComposeScreenLambda; the content receives the modifier, the state, the view model and every
 * remaining callback, through a SettingsScreen. The same view model instance goes to both, so the
 * bar and the body share it. All fields are final and read only inside invoke.
 */
package com.quanoria.android.apps.settings;

import activity.ActivityData;
import androidx.compose.material3.v0_2;
import app.format.ComposeScreenLambda;
import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.settings.ui.SettingsUiState;

public final class SettingsScreenContent implements Function2 {
    /**
     * Used only by the top bar, never by the content.
     */
    public final HistoryData onNavigateBack;
    public final Function0 onClose;
    public final ActivityData viewModel;
    /**
     * Forwarded only to SettingsScreen, as its first argument, not to the frame call itself.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final SettingsUiState settingsState;
    public final Function0 onOpenTheme;
    public final Function0 onOpenDisplayType;
    public final Function0 onOpenElevationUnit;
    public final Function0 onOpenDistanceUnit;
    public final Function0 onOpenSpeedUnit;
    public final Function0 onOpenCoordinatesFormat;
    public final Function1 onSettingChanged;
    public final Function0 onOpenSosText;
    public final androidx.navigation.compose.t_2 navController;
    public final HistoryData onNavigateUp;
    public final Function2 bottomBarContent;
    public final Function1 onOpenChartTime;
    public final Function1 onOpenAudioCuesTime;
    public final Function1 onOpenAudioCuesDistance;
    public final Function1 onOpenGpsInterval;
    public final Function1 onOpenMapDownloadMode;
    public final Function1 onOpenGarminConnect;
    public final Function1 onOpenStravaConnect;
    public final Function1 onOpenDataSource;
    public final Function1 onOpenSosNumber;
    public final Function1 onOpenAdditionalSpeedUnit;
    public final Function1 onOpenAdditionalDistanceUnit;
    /**
     * showSosDialog and showDialogState are the last two SettingsScreen arguments, in that order.
     */
    public final Function1 showSosDialog;
    public final Function1 showDialogState;

    /**
     * Constructor order differs from field order: viewModel comes first, then the two top bar
     * callbacks, then the modifier and the state; several parameters share a type, so a swapped
     * pair would still compile.
     */
    public SettingsScreenContent(ActivityData viewModel, HistoryData onNavigateBack, Function0 onClose, androidx.compose.ui.Modifier modifier, SettingsUiState settingsState, Function0 onOpenTheme, Function0 onOpenDisplayType, Function0 onOpenElevationUnit, Function0 onOpenDistanceUnit, Function0 onOpenSpeedUnit, Function0 onOpenCoordinatesFormat, Function1 onSettingChanged, Function0 onOpenSosText, androidx.navigation.compose.t_2 navController, HistoryData onNavigateUp, Function2 bottomBarContent, Function1 onOpenChartTime, Function1 onOpenAudioCuesTime, Function1 onOpenAudioCuesDistance, Function1 onOpenGpsInterval, Function1 onOpenMapDownloadMode, Function1 onOpenGarminConnect, Function1 onOpenStravaConnect, Function1 onOpenDataSource, Function1 onOpenSosNumber, Function1 onOpenAdditionalSpeedUnit, Function1 onOpenAdditionalDistanceUnit, Function1 showSosDialog, Function1 showDialogState) {
        this.viewModel = viewModel;
        this.onNavigateBack = onNavigateBack;
        this.onClose = onClose;
        this.modifier = modifier;
        this.settingsState = settingsState;
        this.onOpenTheme = onOpenTheme;
        this.onOpenDisplayType = onOpenDisplayType;
        this.onOpenElevationUnit = onOpenElevationUnit;
        this.onOpenDistanceUnit = onOpenDistanceUnit;
        this.onOpenSpeedUnit = onOpenSpeedUnit;
        this.onOpenCoordinatesFormat = onOpenCoordinatesFormat;
        this.onSettingChanged = onSettingChanged;
        this.onOpenSosText = onOpenSosText;
        this.navController = navController;
        this.onNavigateUp = onNavigateUp;
        this.bottomBarContent = bottomBarContent;
        this.onOpenChartTime = onOpenChartTime;
        this.onOpenAudioCuesTime = onOpenAudioCuesTime;
        this.onOpenAudioCuesDistance = onOpenAudioCuesDistance;
        this.onOpenGpsInterval = onOpenGpsInterval;
        this.onOpenMapDownloadMode = onOpenMapDownloadMode;
        this.onOpenGarminConnect = onOpenGarminConnect;
        this.onOpenStravaConnect = onOpenStravaConnect;
        this.onOpenDataSource = onOpenDataSource;
        this.onOpenSosNumber = onOpenSosNumber;
        this.onOpenAdditionalSpeedUnit = onOpenAdditionalSpeedUnit;
        this.onOpenAdditionalDistanceUnit = onOpenAdditionalDistanceUnit;
        this.showSosDialog = showSosDialog;
        this.showDialogState = showDialogState;
    }

    /**
     * changedArg must be a boxed Integer; as in the other content lambdas, only its low two bits
     * decide whether the skip path is tried.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
            composerImpl.O();
        } else {
            // The top bar inputs are read into locals before the lambdas are built, and the view
            // model local is reused for the content so both receive the same instance.
            HistoryData navigateBack = this.onNavigateBack;
            Function0 close = this.onClose;
            ActivityData activityData = this.viewModel;
            // Wrapped with a fixed integer key and the current composer; the 4 is passed to
            // ComposeScreenLambda as given.
            androidx.compose.runtime.internal.ComposableLambdaImpl topBar = androidx.compose.runtime.internal.f_2.b(-1420325684, new ComposeScreenLambda(activityData, 4, navigateBack, close), composer);
            SettingsUiState settingsState = this.settingsState;
            androidx.navigation.compose.t_2 navController = this.navController;
            HistoryData navigateUp = this.onNavigateUp;
            Function1 sosDialog = this.showSosDialog;
            // Built anew with the current composer on each call that reaches this branch; it
            // carries every screen callback except the two top bar ones.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(221577441, new SettingsScreen(this.modifier, settingsState, activityData, this.onOpenTheme, this.onOpenDisplayType, this.onOpenElevationUnit, this.onOpenDistanceUnit, this.onOpenSpeedUnit, this.onOpenCoordinatesFormat, this.onSettingChanged, this.onOpenSosText, navController, navigateUp, this.bottomBarContent, this.onOpenChartTime, this.onOpenAudioCuesTime, this.onOpenAudioCuesDistance, this.onOpenGpsInterval, this.onOpenMapDownloadMode, this.onOpenGarminConnect, this.onOpenStravaConnect, this.onOpenDataSource, this.onOpenSosNumber, this.onOpenAdditionalSpeedUnit, this.onOpenAdditionalDistanceUnit, sosDialog, this.showDialogState), composer);
            // The top bar goes in the second argument and the content in the tenth; the other
            // positions get null, zero or the fixed flag constants shown.
            v0_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 805306416, 509);
        }
        return Unit.INSTANCE;
    }
}
