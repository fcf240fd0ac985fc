/*
 * Describes one position fix by coordinates, time and source; altitude, speed, heading and both
 * accuracies may be null, while isAccurateAltitude is always set.
 */
package com.quanoria.android.apps.webcam.coremodel

data class LabLocation(
        val latitude: Double,
        val longitude: Double,
        val altitude: Float?,
        val speed: Float?,
        val heading: Float?,
        val isAccurateAltitude: Boolean,
        val time: Long,
        val horizontalAccuracy: Float?,
        val verticalAccuracy: Float?,
        val source: LabLocationSource
)
