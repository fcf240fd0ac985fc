package com.quanoria.android.barometer.databluetooth.model

import java.util.UUID

/**
 * GATT characteristics the app reads.
 */
enum class ServiceCharacteristics(val uuid: UUID) {
    /** Cycling Speed and Cadence measurement (0x2A5B). */
    CSC_MEASUREMENT(UUID.fromString("00002a5b-0000-1000-8000-00805f9b34fb")),
}
