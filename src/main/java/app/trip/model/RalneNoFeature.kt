/*
 * Pairs an id with a title; RalneNo keeps a list of these.
 */
package app.trip.model

data class RalneNoFeature(
    val id:Long,
    val title:String,
)
