/*
 * Selecting a source writes it to sourceFlow. locationsFlow follows that flow, records each value
 * as currentSource and switches to the matching source's stream, cancelling the old one;
 * locationFlow then shares the result as a state flow. GPS positions come from
 * SharedLocationManager, Bluetooth sentences from the selected device, and TCP sentences from one
 * eagerly started shared connection. All collection runs in one scope that the repository owns, on
 * the I/O dispatcher, so the streams outlive the screens that read them.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.NmeaData
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParser
import com.quanoria.android.barometer.coretcpip.TcpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Positions from the selected source: the phone's GPS, a Bluetooth NMEA device or a TCP NMEA
 * server. Selecting a source switches the stream to it; each NMEA stream passes at most one
 * position a second.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
class LocationRepositoryImpl(
    val sharedManager: SharedLocationManager,
    private val bluetoothDataSource: BluetoothDataSource,
    val nmeaParser: NmeaParser,
    val tcpClient: TcpClient,
    ioDispatcher: CoroutineDispatcher,
) : LocationRepository {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope or its other jobs, and the
     * empty handler receives uncaught exceptions from launched jobs without acting on them.
     */
    val scope = CoroutineScope(ioDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Starts at GPS, so positions flow before any source is chosen.
     */
    val sourceFlow = MutableStateFlow<LocationSource>(LocationSource.GPSSource)

    /**
     * The source the positions come from now: GPS while a selected Bluetooth device has no stream.
     */
    var currentSource: LocationSource = LocationSource.GPSSource

    val locationSource: LocationSource
        get() = currentSource

    var lastBluetoothEmitTime = 0L
    var lastNmeaEmitTime = 0L
    var lastTcpEmitTime = 0L

    /** Every sentence parsed from the TCP server. */
    val nmeaDataFlow = MutableSharedFlow<NmeaData>(extraBufferCapacity = 16)

    /** Every sentence parsed from the Bluetooth device. */
    val bluetoothDataFlow = MutableSharedFlow<NmeaData>(extraBufferCapacity = 16)

    /**
     * The TCP server's positions, one stream for every listener (the recording, the dashboards, the
     * map tab's panel): one connection to the server, and the one-a-second filter passes each
     * position to all of them rather than to whichever listener read it first. It reads from the
     * start, so the server set by Connect is connected (and the reset of Disconnect closed) with no
     * listener, and the connection status follows the socket.
     */
    val tcpNmeaFlow: Flow<LabLocation?> = flow<LabLocation?> {
        (LocationFlowTransformer(tcpClient.dataFlow, this@LocationRepositoryImpl, 1) as Flow<LabLocation>)
            .filter { TcpNmeaLocationFilter(this@LocationRepositoryImpl).accept(it) }
            .collect(TcpLocationLogger(this as FlowCollector<Any?>, this@LocationRepositoryImpl))
    }.shareIn(scope, SharingStarted.Eagerly)

    /**
     * onEach runs before flatMapLatest, so currentSource already names the new source when its
     * stream starts; each new source cancels the previous stream.
     */
    val locationsFlow: Flow<LabLocation> = LocationFlowTransformer(
        sourceFlow
            .onEach { currentSource = it }
            .flatMapLatest { LocationFlowFactory(this).invoke(it) }
            .filterNotNull(),
        this,
        0
    ) as Flow<LabLocation>

    /**
     * Upstream collection stops five seconds after the last subscriber leaves, so a brief gap does
     * not restart the source; the value is null until the first position and keeps the last
     * position afterwards.
     */
    val locationFlow: StateFlow<LabLocation?> =
        locationsFlow.stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Every collection of this flow starts its own platform GPS subscription through
     * locationUpdates.
     */
    fun getGpsLocationFlow(manager: SharedLocationManager): Flow<LabLocation?> = flow {
        manager.locationUpdates().collect(GpsLocationMapper(this as FlowCollector<Any?>))
    }

    /**
     * The selected Bluetooth device's positions, or null when no device is selected.
     */
    fun getBluetoothLocationFlow(): Flow<LabLocation?>? {
        // The device is read from sourceFlow when this method is called, not when the returned
        // flow is collected.
        val source = sourceFlow.value as? LocationSource.BluetoothSource ?: return null
        return flow {
            flow<LabLocation> {
                bluetoothDataSource.nmeaFlow(source.device)
                    .collect(BluetoothNmeaParser(this as FlowCollector<Any?>, this@LocationRepositoryImpl))
            }
                .filter { BluetoothLocationFilter(this@LocationRepositoryImpl).accept(it) }
                .collect(BluetoothEmitLogger(this as FlowCollector<Any?>, this@LocationRepositoryImpl))
        }
    }

    override fun locationFlow(): Flow<LabLocation?> = locationFlow

    override fun setSource(source: LocationSource) = emitSource(source)

    /**
     * Selects the source; a TCP source gets its server set first.
     */
    fun emitSource(source: LocationSource) {
        // The server is set synchronously, before the change is launched, so the TCP client
        // already holds the new config when the launched source change runs.
        if (source is LocationSource.TcpNmeaSource) {
            tcpClient.setConfig(source.config)
        }
        scope.launch {
            SourceChangeAction(source, this@LocationRepositoryImpl).run()
        }
    }

    /**
     * Falls back to the platform's last GPS fix only while the shared state has no position yet;
     * returns null if neither exists.
     */
    fun lastKnownLocation(): LabLocation? =
        locationFlow.value ?: sharedManager.lastLocation?.toLabLocation()
}

/**
 * Hands a parsed Bluetooth sentence to the repository's Bluetooth data stream.
 */
suspend fun bluetoothLocationUpdate(repository: LocationRepositoryImpl, data: NmeaData) {
    NmeaDataEmitter(repository, data).emitData()
}
