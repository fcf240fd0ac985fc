/*
 * Pairs a LabLocation with a Long timestamp as one value.
 */
package app.filter

import com.quanoria.android.apps.webcam.coremodel.LabLocation

data class PreviousLocation(
    val location: LabLocation,
    val timestamp: Long
)
