/*
 * Holds a speed for display: the raw value, its formatted text and unit, the direction with its
 * readable text, and a loading flag.
 */
package ui.summary

data class SpeedUI(
    val value: Float,
    val readable: String,
    val unitReadable: String,
    val direction: String,
    val directionReadable: String,
    val isLoading: Boolean
){
    companion object
}
