/*
 * Draws the settings screen. A class captures the UI state, dialog state, navigation controller
 * and every callback as fields, so its composable invoke needs only the scaffold's inner padding.
 * invoke lays out a full-size Box padded by the top inset and passes everything on unchanged to
 * SettingsContent inside contentBox.
 */
package com.quanoria.android.apps.settings

import activity.ActivityData
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.contentBox
import history.HistoryData
import state.SettingsUiState

/**
 * Fields are immutable and read directly on each call to invoke, so showing new state needs a new
 * instance.
 */
class SettingsScreen(
    private val modifier: Modifier,
    private val viewState: SettingsUiState,
    private val dialogState: ActivityData,
    private val onBack: () -> Unit,
    private val onAbout: () -> Unit,
    private val onUnits: () -> Unit,
    private val onNotifications: () -> Unit,
    private val onLanguage: () -> Unit,
    private val onWear: () -> Unit,
    private val onSetting: (Any?) -> Unit,
    private val onPrivacy: () -> Unit,
    private val navController: androidx.navigation.compose.t_2,
    private val onOfflineMaps: HistoryData,
    private val onSegmentRoute: (Any?, Any?) -> Unit,
    private val onPhotoSettings: (Any?) -> Unit,
    private val onUnitSettings: (Any?) -> Unit,
    private val onSpeedSettings: (Any?) -> Unit,
    private val onDistanceSettings: (Any?) -> Unit,
    private val onAltitudeSettings: (Any?) -> Unit,
    private val onPaceSettings: (Any?) -> Unit,
    private val onElevationSettings: (Any?) -> Unit,
    private val onMaxSpeedSettings: (Any?) -> Unit,
    private val onSkiSettings: (Any?) -> Unit,
    private val onBatterySettings: (Any?) -> Unit,
    private val onWearInstall: (Any?) -> Unit,
    private val onTripItem: (Any?) -> Unit,
    private val onItemClicked: (Any?) -> Unit,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top inner padding is applied. consumeWindowInsets marks the whole innerPadding
        // as consumed, so inset-aware children below do not pad for it again, while bottom spacing
        // is left to the content.
        Box(
            modifier = modifier
                .padding(top = innerPadding.calculateTopPadding())
                .consumeWindowInsets(innerPadding)
                .fillMaxSize(),
        ) {
            contentBox(null) {
                // Arguments are positional, and many callbacks share the type (Any?) -> Unit.
                // Reordering these fields or SettingsContent's parameters therefore still compiles
                // but wires the wrong handler to an item.
                SettingsContent(
                    viewState,
                    dialogState,
                    onBack,
                    onAbout,
                    onUnits,
                    onNotifications,
                    onLanguage,
                    onWear,
                    onSetting,
                    onPrivacy,
                    navController,
                    onOfflineMaps,
                    onSegmentRoute,
                    onPhotoSettings,
                    onUnitSettings,
                    onSpeedSettings,
                    onDistanceSettings,
                    onAltitudeSettings,
                    onPaceSettings,
                    onElevationSettings,
                    onMaxSpeedSettings,
                    onSkiSettings,
                    onBatterySettings,
                    onWearInstall,
                    onTripItem,
                    onItemClicked,
                )
            }
        }
    }
}
