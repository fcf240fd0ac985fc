/*
 * Holds the intro flow's state for Compose screens: busy and ready flags and the stored intro
 * preferences as a StateFlow. Its setters forward to helper objects built around this view model,
 * and selectBoat runs in the view model's scope.
 */
package com.quanoria.android.apps.intro

import android.content.Context
import boat.Boat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    repository: AccountRepositoryImpl,
    internal val preferences: TrackerDataStore,
    internal val tripFlowRepository: TripMarker,
    display: TemperatureFormatter,
    @ApplicationContext internal val context: Context
) : ViewModel() {
    val isBusy = MutableStateFlow(false)
    val isReady = MutableStateFlow(false)

    /**
     * The value is null until the data store emits. WhileSubscribed(5000) keeps collecting for
     * five seconds after the last subscriber leaves, so a brief gap does not restart collection.
     */
    val introState: StateFlow<IntroPrefs?> = preferences.introFlow
       .stateIn(
           viewModelScope,
           SharingStarted.WhileSubscribed(5000),
           null
       )

    init {
        viewModelScope.launch {
        }
    }

    /** The saved SOS number, shown as the intro's title. */
    val rescueNumber: StateFlow<IntroPrefs?> get() = introState

    /** The boat type chosen on the first page: true for a motorboat. */
    val isMotorboat: StateFlow<Boolean> get() = isBusy

    /**
     * Each call builds a new IntroMotorboatReference bound to this view model and invokes it;
     * setRescueNumber works the same way.
     */
    fun onIsMotorboat(isMotorboat: Boolean) = IntroMotorboatReference(this).invoke(isMotorboat)

    fun setRescueNumber(number: String) = IntroRescueNumberReference(this).invoke(number)

    /** Saves the configured boat and hands it to the trip being recorded. */
    fun selectBoat(boat: Boat) {
        // selectBoat returns before this work finishes, and the work is cancelled if the view
        // model is cleared.
        viewModelScope.launch {
            selectBoatAndUpdate(boat)
        }
    }
}
