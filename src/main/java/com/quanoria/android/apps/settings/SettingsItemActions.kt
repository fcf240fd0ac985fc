/*
 * Routes a tapped settings row to its reaction. Most rows set one shared MutableState flag to true
 * or store which UnitType to show. The two connect rows pick an outcome from the subscription gate
 * and the accepted values in settings, and any other row falls through to onItemClick. Instances
 * are plain (SettingsItem) -> Unit callbacks, so they can be passed wherever such a lambda is
 * expected.
 */
package com.quanoria.android.apps.settings

import activity.ActivityData
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import app.compose.lambda.SubscriptionGate

/**
 * Holds no state of its own: every MutableState belongs to the caller. This class only ever writes
 * true or a UnitType into those states, so nothing here clears a flag once it is set.
 */
class SettingsItemActions(
    private val settings: ActivityData?,
    private val onPrimaryDisabled: () -> Unit,
    private val onPrimaryOther: () -> Unit,
    private val onSecondaryDisabled: () -> Unit,
    private val onSecondaryOther: () -> Unit,
    private val onItemClick: (SettingsItem) -> Unit,
    private val autoStartEnabled: MutableState<Boolean>,
    private val darkModeEnabled: MutableState<Boolean>,
    private val unitType: MutableState<UnitType?>,
    private val notificationsEnabled: MutableState<Boolean>,
    private val vibrationEnabled: MutableState<Boolean>,
    private val locationEnabled: MutableState<Boolean>,
    private val soundEnabled: MutableState<Boolean>,
    private val backgroundSyncEnabled: MutableState<Boolean>,
    private val analyticsEnabled: MutableState<Boolean>,
    private val crashReportsEnabled: MutableState<Boolean>,
    private val betaUpdatesEnabled: MutableState<Boolean>,
    private val hideSpeedEnabled: MutableState<Boolean>,
    private val hideDistanceEnabled: MutableState<Boolean>,
    private val pendingError: MutableState<Boolean>,
    private val primaryAcceptedFlag: MutableState<Boolean>,
    private val primaryFallbackState: MutableState<Boolean>,
    private val secondaryAcceptedFlag: MutableState<Boolean>,
    private val signOutEnabled: MutableState<Boolean>
) : (SettingsItem) -> Unit {
    override fun invoke(item: SettingsItem) {
        // Exactly one branch runs per call. Any SettingsItem value not listed below reaches the
        // final else and is passed to onItemClick unchanged.
        when (item) {
            SettingsItem.THEME -> autoStartEnabled.value = true
            SettingsItem.DISPLAY_TYPE -> darkModeEnabled.value = true
            // The three unit rows share one state and differ only in the UnitType stored. Tapping
            // SPEED_UNIT after DISTANCE_UNIT replaces DISTANCE with SPEED, with no other flag
            // touched.
            SettingsItem.ELEVATION_UNIT -> unitType.value = UnitType.ELEVATION
            SettingsItem.DISTANCE_UNIT -> unitType.value = UnitType.DISTANCE
            SettingsItem.ADDITIONAL_DISTANCE_UNIT -> vibrationEnabled.value = true
            SettingsItem.SPEED_UNIT -> unitType.value = UnitType.SPEED
            SettingsItem.ADDITIONAL_SPEED_UNIT -> notificationsEnabled.value = true
            SettingsItem.COORDINATES_FORMAT -> locationEnabled.value = true
            SettingsItem.SOS_NUMBER -> soundEnabled.value = true
            SettingsItem.SOS_TEXT -> backgroundSyncEnabled.value = true
            SettingsItem.CHART_TIME_MODE -> analyticsEnabled.value = true
            SettingsItem.AUDIO_CUES_TIME -> crashReportsEnabled.value = true
            SettingsItem.AUDIO_CUES_DISTANCE -> betaUpdatesEnabled.value = true
            SettingsItem.GPS_INTERVAL -> hideSpeedEnabled.value = true
            SettingsItem.MAP_DOWNLOAD_MODE -> hideDistanceEnabled.value = true
            SettingsItem.DATA_SOURCE -> signOutEnabled.value = true
            SettingsItem.GARMIN_CONNECT -> when {
                // Branches are tried top to bottom, and the subscription check comes first. An
                // unsubscribed user whose settings are null therefore sets primaryFallbackState,
                // not pendingError.
                !SubscriptionGate.isSubscribed() -> primaryFallbackState.value = true
                // Once this branch has ruled out null, settings is smart-cast to non-null for the
                // checks below it.
                settings == null -> pendingError.value = true
                settings.primaryAccepted == true -> primaryAcceptedFlag.value = true
                // primaryAccepted is compared with true and with false explicitly, so a null value
                // skips both and reaches the else branch, which calls onPrimaryOther.
                settings.primaryAccepted == false -> onPrimaryDisabled()
                else -> onPrimaryOther()
            }

            SettingsItem.STRAVA_CONNECT -> when {
                // Without a subscription this row sets primaryFallbackState, the same state the
                // previous row uses.
                !SubscriptionGate.isSubscribed() -> primaryFallbackState.value = true
                settings == null -> pendingError.value = true
                settings.secondaryAccepted == true -> secondaryAcceptedFlag.value = true
                // As above, a null secondaryAccepted falls through to onSecondaryOther.
                settings.secondaryAccepted == false -> onSecondaryDisabled()
                else -> onSecondaryOther()
            }

            else -> onItemClick(item)
        }
    }
}
