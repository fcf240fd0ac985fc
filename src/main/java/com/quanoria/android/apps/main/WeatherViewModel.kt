/*
 * Gives the weather for the current location in the chosen temperature unit. Each location update
 * or settings change is paired with the other and handed to a WeatherDataCombiner built on this
 * view model. The result is shared as a state flow that starts as null and keeps running five
 * seconds after its last collector leaves.
 */
package com.quanoria.android.apps.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WeatherViewModel @Inject constructor(
    internal val weatherRepository: WeatherMarker,
    locationRepository: LocationMarker,
    preferences: FlowMarker,
    internal val display: TemperatureFormatter,
    internal val context: Context,
) : ViewModel() {

    val weatherData = combine(
        (locationRepository as LocationRepositoryImpl).locationFlow,
        (preferences as TrackerDataStore).dataStore.data.map { TemperatureUnit.entries.getOrNull(it.temperatureUnit) ?: TemperatureUnit.CELSIUS },
    ) { location, unit ->
        location?.let { WeatherDataCombiner(this@WeatherViewModel)(it, unit) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )
}
