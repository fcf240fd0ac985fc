/*
 * Cadence and speed for display, each as a CharSequence and String pair.
 */
package app.sytavia.ui

data class CadenceAndSpeedUI(
    val cadence: Pair<CharSequence, String>,
    val speed: Pair<CharSequence, String>
)
