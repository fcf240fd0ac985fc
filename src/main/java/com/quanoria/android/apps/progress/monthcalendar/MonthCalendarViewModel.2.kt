package com.quanoria.android.apps.progress.monthcalendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MonthCalendarViewModel @Inject constructor(tripsRepository: TripCallback) : ViewModel() {

    /**
     * Starts at the current month until the screen sets one.
     */
    val month: MutableStateFlow<YearMonth> = MutableStateFlow(YearMonth.now())

    /**
     * Any emission from the trips flow or the month flow produces a new state, but the mapping
     * currently always yields the loading state.
     */
    val uiState: StateFlow<MonthCalendarItem> = combine(
        (tripsRepository as TripsRepositoryImplementation).getAllTripsFlow(),
            month,
    ) { trips, month ->
        MonthCalendarLoading
    }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5_000),
    MonthCalendarLoading
    )
}
