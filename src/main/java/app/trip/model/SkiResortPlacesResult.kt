/*
 * Wraps one batch of SkiResortPlace results as a mutable ArrayList alongside a nullable next
 * string.
 */
package app.trip.model

import java.util.ArrayList

data class SkiResortPlacesResult(
    val results:ArrayList<SkiResortPlace>,
    val next:String?,
)
