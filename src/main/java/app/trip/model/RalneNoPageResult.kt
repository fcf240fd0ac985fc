/*
 * Wraps one batch of RalneNo results as a mutable ArrayList alongside a nullable next string.
 */
package app.trip.model

import java.util.ArrayList

data class RalneNoPageResult(
    val results:ArrayList<RalneNo>,
    val next:String?,
)
