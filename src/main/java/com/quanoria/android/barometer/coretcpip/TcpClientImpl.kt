/*
 * Streams text lines from a TCP server chosen at run time and publishes the connection state
 * beside the data. setConfig pushes a config into configFlow. dataFlow switches with flatMapLatest
 * to a fresh readLines for each usable config, and cancelling the previous read closes its socket.
 * readLines moves statusFlow through Connecting and Connected, then back to NotConnected, or to
 * ConnectionError when it fails while still active. Nothing connects until dataFlow is collected,
 * and each collector opens its own socket.
 */
package com.quanoria.android.barometer.coretcpip

import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job

/**
 * Reads NMEA sentences, one a line, from the boat's TCP server set by setConfig. A new config
 * drops the old connection; null or an empty config leaves it closed.
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
class TcpClientImpl(private val ioDispatcher: CoroutineDispatcher) : TcpClient {

    /**
     * Starts null, so dataFlow first reports NotConnected and emits nothing until setConfig
     * supplies a usable config.
     */
    private val configFlow = MutableStateFlow<TcpServerConfig?>(null)

    private val statusFlow = MutableStateFlow<TcpConnectionStatus>(TcpConnectionStatus.NotConnected)

    override val connectionStatusFlow: StateFlow<TcpConnectionStatus> = statusFlow

    override val currentConnectionStatus: TcpConnectionStatus
        get() = statusFlow.value

    /**
     * Status is written only inside the collection, so statusFlow changes only while dataFlow has
     * a collector.
     */
    override val dataFlow: Flow<String> = configFlow.flatMapLatest { config ->
        if (config == null || config.isEmpty()) {
            statusFlow.value = TcpConnectionStatus.NotConnected
            emptyFlow()
        } else {
            readLines(config)
        }
    }

    override fun setConfig(config: TcpServerConfig?) {
        log("set config $config")
        configFlow.value = config
    }

    private fun readLines(config: TcpServerConfig): Flow<String> = flow {
        // Set before the socket is created, so observers see Connecting for the whole connect
        // attempt.
        statusFlow.value = TcpConnectionStatus.Connecting
        Socket().use { socket ->
            // A blocked read ends when the collection is cancelled, since the socket is closed as the
            // cancellation starts (a plain completion handler waits for the read to end by itself).
            currentCoroutineContext().job.invokeOnCompletion(onCancelling = true) { socket.close() }
            // Blocks for up to 10 seconds. A refused, unreachable or slow server throws here and
            // lands in the catch below.
            socket.connect(InetSocketAddress(config.ipAddress, config.port), CONNECT_TIMEOUT_MILLIS)
            statusFlow.value = TcpConnectionStatus.Connected(config)
            log("connected $config")
            val reader = socket.getInputStream().bufferedReader()
            while (true) {
                val line = reader.readLine() ?: break
                emit(line)
            }
        }
        // Reached only when the server ends the stream and readLine returns null; errors skip this
        // line and go to catch.
        statusFlow.value = TcpConnectionStatus.NotConnected
    }.catch { error ->
        if (currentCoroutineContext().isActive) {
            log("connection error ${error.message}")
            statusFlow.value = TcpConnectionStatus.ConnectionError
        }
    }.flowOn(ioDispatcher)
        // Its own coroutine even where the collector runs on ioDispatcher too (flowOn adds none then): the
        // blocking read must not hold flatMapLatest's collector of configFlow, or no new config ends it.
        .buffer(Channel.RENDEZVOUS)

    private companion object {
        // Milliseconds, the unit Socket.connect takes: 10000 is 10 seconds.
        const val CONNECT_TIMEOUT_MILLIS = 10000
    }
}
