/*
 * Connects to a classic Bluetooth serial device and streams its text lines as a cold flow. Each
 * collection opens its own RFCOMM socket on ioDispatcher and reads lines until the stream ends.
 * The socket closes when the read finishes, fails or the collection is cancelled. A side coroutine
 * waits for cancellation only to close the socket, because a blocked connect or readLine does not
 * react to cancellation by itself.
 */
package com.quanoria.android.barometer.corebluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A classic Bluetooth NMEA device: the sentences it sends over its serial port, one a line.
 */
@SuppressLint("MissingPermission")
class BluetoothDataSource(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {

    val bluetoothManager: BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Lines read from the device while collected; the connection closes when the collection ends.
     */
    fun nmeaFlow(device: BluetoothLocalDevice): Flow<String> = flow {
        // Any running discovery is stopped before connecting; with no adapter the call is skipped.
        bluetoothManager.adapter?.cancelDiscovery()
        device.androidDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID).use { socket ->
            coroutineScope {
                // Its finally block runs when the scope is cancelled and closes the socket, so a
                // blocked connect or readLine throws and the flow can end.
                val closer = launch {
                    try {
                        awaitCancellation()
                    } finally {
                        socket.close()
                    }
                }
                try {
                    socket.connect()
                    val reader = socket.inputStream.bufferedReader()
                    while (true) {
                        // readLine returns null at the end of the stream, which ends the loop and
                        // completes the flow normally.
                        val line = reader.readLine() ?: break
                        emit(line)
                    }
                } catch (e: IOException) {
                    // The closer closed the socket: the collection was cancelled, not the device lost.
                    ensureActive()
                    throw e
                }
                // Cancels the closer after a normal end so coroutineScope can return; otherwise it
                // would wait forever on awaitCancellation.
                closer.cancel()
            }
        }
    }.flowOn(ioDispatcher)
        // Its own coroutine even where the collector runs on ioDispatcher too (flowOn adds none then): the
        // blocking read must not hold flatMapLatest's collector of the source, or no new source ends it.
        .buffer(Channel.RENDEZVOUS)

    private companion object {
        val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
