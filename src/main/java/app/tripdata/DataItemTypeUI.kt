/*
 * A data item's display title, formatted value and optional unit.
 */
package app.tripdata

data class DataItemUI(
    val title: String,
    val value: String,
    val unit: String?
)
