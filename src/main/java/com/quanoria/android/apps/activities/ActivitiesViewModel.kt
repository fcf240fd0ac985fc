/*
 * Backs the activities list by merging the repository's filtered trips, a lock flag and a UI-state
 * mapping into one state flow, and by sending filter, delete, export and unlock actions to suspend
 * helpers on viewModelScope. Both uses of the TripCallback cast it to
 * TripsRepositoryImplementation, so any other implementation throws ClassCastException while these
 * flows are built.
 */
package com.quanoria.android.apps.activities

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.lambda.SubscriptionGate
import model.ActivityFilterState
import app.filter.DateFilterAll
import app.format.TemperatureFormatter
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import model.ActivityUiState
import kotlinx.coroutines.flow.stateIn
import trip.TripWithData

@HiltViewModel
class ActivitiesViewModel @Inject constructor(
    private val tripsRepository: TripCallback,
    billingRepository: BillingRepositoryImpl,
    private val exportManager: TripXmlExporter,
    private val fileManager: ExportFileManager,
    private val shareHelper: ShareDataSource?,
    preferences: FlowMarker,
    val display: TemperatureFormatter,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * This value is passed to applyFilters on every filter change.
     */
    private val defaultActivityType = "boat"

    private val _activitySelectedCache = MutableStateFlow<TripWithData?>(null)

    /**
     * The list starts locked only when there is no subscription and the rewarded controller
     * reports no reward; requireNotNull throws if AdvertHelper.adsManager is null at construction.
     */
    val dataLocked = MutableStateFlow(!SubscriptionGate.isSubscribed() && !requireNotNull(AdvertHelper.adsManager).rewardedController.hasReward(null))

    /**
     * Joins the local flag with the purchase flow through dataLockedAndNotUnlocked, and reads true
     * until the first joined value arrives.
     */
    private val _dataLocked = combine(dataLocked, billingRepository.purchasedFlow, ::dataLockedAndNotUnlocked).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        true,
    )
    /**
     * Re-emits the repository's filter state through ActivitiesFilterCollector; before its first
     * emission the sheet sees every activity type and the all-dates span.
     */
    val tripsState = flow { (tripsRepository as TripsRepositoryImplementation).filtersState.collect(ActivitiesFilterCollector(this)) }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        ActivityFilterState(
            activityTypes = TripSummaryLayouts.allActivityTypes.toMutableList(),
            timeSpan = DateFilterAll,
        )
    )

    /**
     * Emits ActivitiesLoadingState until both the trips and the lock have emitted, then maps each
     * pair through activitiesUiStateStream, built with isBoat = true.
     */
    val activitiesUiState = combine(
        (tripsRepository as TripsRepositoryImplementation).tripsWithFilters,
        _dataLocked,
        activitiesUiStateStream(context, display, preferences, isBoat = true)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ActivitiesLoadingState)

    /** Applies the filters the sheet submitted; the trips list follows through [activitiesUiState]. */
    fun onSetFilters(filters: ActivityFilterState) {
        viewModelScope.launch { applyFilters(tripsRepository, defaultActivityType, filters) }
    }

    /** Removes the trip of the card from storage. */
    fun delete(activity: ActivityUiState) {
        viewModelScope.launch { deleteActivity(tripsRepository, activity) }
    }

    /** Writes the trip of the card as [type] and opens the share sheet for the file. */
    fun export(activity: ActivityUiState, type: ExportType) {
        // Builds a new ShareHelper on the application context for each export.
        viewModelScope.launch { exportActivity(tripsRepository, fileManager, ShareHelper(context), activity, type) }
    }

    /** A reward or purchase lifts the lock on the list. */
    fun onFeatureUnlocked() {
        // The mutable flag itself is passed so the helper can clear it, and _dataLocked then
        // recomputes.
        viewModelScope.launch { onFeatureUnlocked(dataLocked) }
    }
}
