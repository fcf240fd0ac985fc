/*
 * Exposes map state for a trip view. The repository's trip flow is paired with a follow-location
 * flag, and each pair passes through SytaViaMarkerCollector, which emits route data or null. Both
 * derived flows are StateFlows in viewModelScope. Each runs only while collected and stays active
 * for five seconds after its last collector leaves. isFollowing and isLoading are the backing
 * MutableStateFlows themselves.
 */
package com.quanoria.android.apps.sytavia

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripHandler
import app.format.AlertDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SytaViaViewModel2 @Inject constructor(
    val locationRepository: LocationMarker,
    tripFlowRepository: TripFlowRepositoryImpl,
    tripHandler: TripHandler,
    val shareHub: ShareDataSource,
    val alerter: AlertDisplay,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Starts false; any write, here or through isFollowing, makes the combine below emit a new
     * pair and recompute route data.
     */
    private val isTrackingFollowingLocation = MutableStateFlow(false)
    /**
     * Same object as the private flow, typed MutableStateFlow, so holders can set the flag as well
     * as read it.
     */
    val isFollowing = isTrackingFollowingLocation
    private val isTripLoading = MutableStateFlow(true)

    /**
     * Starts true, so a first collector sees the loading state.
     */
    val isLoading = isTripLoading

    private val mapItems = MutableStateFlow<List<Any>>(emptyList())

    private val hasSytaVia =
        tripFlowRepository.getTripFlow()
            .map { it != null }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = false,
            )

    /**
     * combine waits for both sources, then emits on each change of either; e.g. a trip T with the
     * flag turned from false to true yields (T, true). The collector maps that pair to route data
     * with following set, or to null if T is null or in HISTORY. Before any emission the value is
     * the initial null, the same as no trip.
     */
    val mapRouteData =
        combine(
            tripFlowRepository.getTripFlow(),
            isTrackingFollowingLocation,
        ) { trip, isFollowing -> trip to isFollowing }
            .let { tripWithFollowing ->
                flow<Any?> { tripWithFollowing.collect(SytaViaMarkerCollector(this)) }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            )

}
