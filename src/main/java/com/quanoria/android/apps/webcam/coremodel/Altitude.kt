/*
 * Holds one mutable altitude reading with flags for its on, loading, available and accuracy
 * states. The companion factories set each flag combination so callers don't build them by hand.
 * Because this is a data class, equality covers every field, including time, which the factories
 * default to the creation moment.
 */
package com.quanoria.android.apps.webcam.coremodel

import java.util.Date

data class Altitude(
    var value: Float,
    var isAccurate: Boolean,
    var isOn: Boolean,
    var isLoading: Boolean,
    var isAvailable: Boolean,
    var type: AltitudeType,
    var time: Date,

    var avgAltitudeType: AverageAltitudeType? = null,
    var fromLatitude: Double? = null,
    var fromLongitude: Double? = null,
    var hasAndIsAdditionallyAccurate: Boolean? = null
) {
    companion object {
        /**
         * The source is switched off but still available; 0f is only a placeholder value.
         */
        fun disabled(type: AltitudeType): Altitude {
            return Altitude(
                value = 0f,
                isAccurate = false,
                isOn = false,
                isLoading = false,
                isAvailable = true,
                type = type,
                time = Date()
            )
        }

        /**
         * The source is on but can't supply readings; value stays 0f and inaccurate.
         */
        fun notAvailable(type: AltitudeType): Altitude {
            return Altitude(
                value = 0f,
                isAccurate = false,
                isOn = true,
                isLoading = false,
                isAvailable = false,
                type = type,
                time = Date()
            )
        }

        /**
         * The source is on and still waiting for a first value.
         */
        fun loading(type: AltitudeType): Altitude {
            return Altitude(
                value = 0f,
                isAccurate = false,
                isOn = true,
                isLoading = true,
                isAvailable = true,
                type = type,
                time = Date()
            )
        }

        /**
         * Always typed AVERAGE and marked accurate; the given kind is kept in avgAltitudeType.
         */
        fun averageAltitude(
            value: Float,
            type: AverageAltitudeType,
            time: Date = Date()
        ): Altitude {
            return Altitude(
                value = value,
                isAccurate = true,
                isOn = true,
                isLoading = false,
                isAvailable = true,
                type = AltitudeType.AVERAGE,
                time = time,
                avgAltitudeType = type,
            )
        }

        /**
         * General reading with accuracy supplied by the caller; coordinates are stored as given
         * and stay null by default.
         */
        fun withValue(
            value: Float,
            isAccurate: Boolean,
            type: AltitudeType,
            time: Date = Date(),
            fromLatitude: Double? = null,
            fromLongitude: Double? = null,
        ): Altitude {
            return Altitude(
                value = value,
                isAccurate = isAccurate,
                isOn = true,
                isLoading = false,
                isAvailable = true,
                type = type,
                time = time,
                fromLatitude = fromLatitude,
                fromLongitude = fromLongitude,
            )
        }

        /**
         * A barometer reading marked accurate; the only factory that sets
         * hasAndIsAdditionallyAccurate.
         */
        fun barometerWithCalibratedGpsValue(
            value: Float,
            time: Date = Date(),
            fromLatitude: Double? = null,
            fromLongitude: Double? = null,
        ): Altitude {
            return Altitude(
                value = value,
                isAccurate = true,
                isOn = true,
                isLoading = false,
                isAvailable = true,
                type = AltitudeType.BAROMETER,
                time = time,
                fromLatitude = fromLatitude,
                fromLongitude = fromLongitude,
                hasAndIsAdditionallyAccurate = true
            )
        }
    }
}
