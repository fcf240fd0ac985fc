/*
 * Quick ride summary: max and average speed pairs, time text and distance pair.
 */
package app.sytavia.ui

data class QuickRideUI(
    val maxSpeed: Pair<CharSequence, String>,
    val avgSpeed: Pair<CharSequence, String>,
    val time: String,
    val distance: Pair<CharSequence, String>
)
