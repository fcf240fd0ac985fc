package com.quanoria.android.barometer.datasource

import app.format.AlertDisplay
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.quanoria.android.barometer.coretcpip.TcpClient
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * Hilt supplies all four dependencies; only tcpClient is used here.
 */
@HiltViewModel
class LocationDataSource @Inject constructor(
    private val locationRepository: LocationMarker,
    private val tcpClient: TcpClient,
    preferences: FlowMarker,
    private val alerter: AlertDisplay
) : ViewModel() {
    /**
     * Shared while anything collects, plus 5000 ms after the last collector leaves, so a quick
     * config change keeps the connection status stream alive; reads NotConnected until the first
     * value.
     */
    val connectionStatus = tcpClient.connectionStatusFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TcpConnectionStatus.NotConnected,
        )
}
