/*
 * Holds an average altitude for display: the raw value, its formatted text and unit, a loading
 * flag, and the altitude type with its description.
 */
package ui.summary

import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType

data class AverageAltitudeUI(
    val value: Float,
    val readable: String,
    val unitReadable: String,
    val isLoading: Boolean,
    val type: AverageAltitudeType,
    val typeDescription: String
){
    companion object
}
