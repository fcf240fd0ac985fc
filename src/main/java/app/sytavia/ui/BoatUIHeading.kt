/*
 * Heading for display: numeric value, readable text pair and source string.
 */
package app.sytavia.ui

data class BoatUIHeading(
    val heading: Float,
    val headingReadable: Pair<CharSequence, String>,
    val source: String
)
