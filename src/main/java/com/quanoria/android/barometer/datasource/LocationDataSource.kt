package com.quanoria.android.barometer.datasource

import app.format.AlertDisplay
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationRepository
import app.format.ErrorAlerter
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
    val locationRepository: LocationRepository,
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

    /** Where the chosen server is kept: the client reads from the last config set. */
    val configStore: TcpClient
        get() = tcpClient

    val errorAlerter: ErrorAlerter
        get() = alerter as ErrorAlerter

    /** Connects to the NMEA server at [ipAddress]:[port] (checked by [TcpNmeaConnectReference]). */
    fun connect(ipAddress: String, port: String) = TcpNmeaConnectReference(this).invoke(ipAddress, port)

    /** Goes back to the phone's GPS. */
    fun disconnect() = TcpNmeaDisconnectReference(this).invoke()
}
