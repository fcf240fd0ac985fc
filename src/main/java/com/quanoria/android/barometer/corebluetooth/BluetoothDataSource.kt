package com.quanoria.android.barometer.corebluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.job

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
        bluetoothManager.adapter?.cancelDiscovery()
        device.androidDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID).use { socket ->
            currentCoroutineContext().job.invokeOnCompletion { socket.close() }
            socket.connect()
            val reader = socket.inputStream.bufferedReader()
            while (true) {
                val line = reader.readLine() ?: break
                emit(line)
            }
        }
    }.flowOn(ioDispatcher)

    private companion object {
        val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
