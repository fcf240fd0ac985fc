/*
 * Exposes the settings screen state as a StateFlow and runs account refreshes for two services
 * under one shared refreshing flag. The state comes from a stream over the context, the
 * preferences and three app-type flags, and is built once in init. It stays active while collected
 * and for five seconds after the last collector leaves. Until the stream emits, collectors see a
 * fixed default state.
 */
package com.quanoria.android.apps.settings

import app.format.DisplayFormatter
import alert.Alerter
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationRepository
import com.quanoria.android.apps.tracker.coredatastore.Preferences
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.ui.SettingsUiState
import time.TimeProvider

@HiltViewModel
public class SettingsViewModel @Inject constructor(
    public val context: Context,
    display: DisplayFormatter,
    public val alerter: Alerter,
    public val share: ShareDataSource,
    public val preferences: Preferences,
    public val accountRepository: AccountRepositoryImpl,
    public val locationRepository: LocationRepository,
    timeProvider: TimeProvider
) : ViewModel() {
    /**
     * True while a Garmin or Strava refresh coroutine is awaiting the repository; both refresh
     * methods write this same flag.
     */
    public val refreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val uiState: StateFlow<SettingsContentState>

    init {
        // "boat" is the build flavor of this app
        val isBike = "boat" == ApplicationType.BIKE.value
        // Each flag is true only when that application type's value equals the literal flavor
        // string above.
        val isBoat = "boat" == ApplicationType.BOAT.value
        val isPaddle = "boat" == ApplicationType.PADDLE.value

        // stateIn turns the cold stream into a hot StateFlow in viewModelScope, so it is cancelled
        // with the view model. WhileSubscribed(5000) keeps the upstream running for 5000 ms after
        // the last subscriber leaves, so a brief re-subscription, such as after a configuration
        // change, reuses it without restarting.
        uiState = settingsUiStateStream(context, isBoat, isPaddle, preferences, isBike).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SettingsContentState(
                SettingsUiState(emptyList(), emptyList(), Unit.METRIC, null, null, true), null, 2
            )
        )
    }

    public fun onGarminRefresh() {
        // The flag is cleared only after refreshGarminUser returns, so the UI can show progress
        // for the whole call.
        viewModelScope.launch {
            refreshing.value = true
            accountRepository.refreshGarminUser()
            refreshing.value = false
        }
    }

    public fun onStravaRefresh() {
        // Same pattern as the Garmin refresh, with the flag held for the full refreshStravaUser
        // call.
        viewModelScope.launch {
            refreshing.value = true
            accountRepository.refreshStravaUser()
            refreshing.value = false
        }
    }
}
