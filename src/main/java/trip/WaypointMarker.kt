/*
 * Pairs a point of untyped values with an optional description.
 */
package trip

data class WaypointMarker(val point: Pair<*, *>, val description: String?)
