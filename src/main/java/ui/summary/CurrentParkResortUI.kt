/*
 * Pairs a park resort's name with its current trail, which may be null.
 */
package ui.summary

data class CurrentParkResortUI(
    val name: String,
    val trail: CurrentTrailUI?
)
