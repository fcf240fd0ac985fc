/*
 * Wind for display: numeric speed, direction and factor, readable pairs, source string.
 */
package app.sytavia.ui

data class BoatUIWind(
    val speed: Float,
    val direction: Float,
    val speedFactor: Float,
    val speedReadable: Pair<CharSequence, String>,
    val directionReadable: Pair<CharSequence, String>,
    val source: String
)
