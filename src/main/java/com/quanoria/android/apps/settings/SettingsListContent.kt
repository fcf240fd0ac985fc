/*
 * Fills a lazy list with one SettingsListItemContent row per entry in settingsState.items. Every
 * row gets the same callbacks and MutableState holders. Instances serve as a (LazyListScope) ->
 * Unit builder, so a lazy list's content parameter can take one directly. Because the state
 * objects are shared, a write made from one row lands in the same holder that every other row was
 * given.
 */
package com.quanoria.android.apps.settings

import activity.ActivityData
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import uistate.SettingsUiState

/**
 * Keeps no state: each constructor parameter is forwarded unchanged to every row.
 */
class SettingsListContent(
    private val settingsState: SettingsUiState,
    private val settings: ActivityData?,
    private val onPrimaryDisabled: () -> Unit,
    private val onPrimaryOther: () -> Unit,
    private val onSecondaryDisabled: () -> Unit,
    private val onSecondaryOther: () -> Unit,
    private val onItemClick: (SettingsItem) -> Unit,
    private val autoStartEnabled: MutableState<Boolean>,
    private val darkModeEnabled: MutableState<Boolean>,
    private val unitType: MutableState<UnitType>,
    private val notificationsEnabled: MutableState<Boolean>,
    private val vibrationEnabled: MutableState<Boolean>,
    private val soundEnabled: MutableState<Boolean>,
    private val locationEnabled: MutableState<Boolean>,
    private val backgroundSyncEnabled: MutableState<Boolean>,
    private val analyticsEnabled: MutableState<Boolean>,
    private val crashReportsEnabled: MutableState<Boolean>,
    private val betaUpdatesEnabled: MutableState<Boolean>,
    private val hideSpeedEnabled: MutableState<Boolean>,
    private val pendingError: MutableState<Boolean>,
    private val primaryAcceptedFlag: MutableState<Boolean>,
    private val primaryFallbackState: MutableState<Boolean>,
    private val secondaryAcceptedFlag: MutableState<Boolean>,
    private val signOutEnabled: MutableState<Boolean>,
    private val resetEnabled: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Runs while the lazy list builds its content. Each call registers items from whatever
     * settingsState.items holds at that moment.
     */
    override fun invoke(scope: LazyListScope) {
        // No key is given, so rows are keyed by position: with items [A, B], inserting C at the
        // front makes index 0 show C and moves A and B down. Arguments are positional, so they
        // must stay in the same order as SettingsListItemContent's parameters.
        scope.items(settingsState.items) { item ->
            SettingsListItemContent(
                item,
                settings,
                onPrimaryDisabled,
                onPrimaryOther,
                onSecondaryDisabled,
                onSecondaryOther,
                onItemClick,
                autoStartEnabled,
                darkModeEnabled,
                unitType,
                notificationsEnabled,
                vibrationEnabled,
                soundEnabled,
                locationEnabled,
                backgroundSyncEnabled,
                analyticsEnabled,
                crashReportsEnabled,
                betaUpdatesEnabled,
                hideSpeedEnabled,
                pendingError,
                primaryAcceptedFlag,
                primaryFallbackState,
                secondaryAcceptedFlag,
                signOutEnabled,
                resetEnabled
            )
        }
    }
}
