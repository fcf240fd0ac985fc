package app.sytavia.ui

import app.tripdata.DataItemUI

/**
 * The outer rows are plain value pairs, while the middle rows use full data items.
 */
data class GridAdvancedUI(
    val firstRow: Pair<CharSequence, String>,
    val secondRow: DataItemUI,
    val thirdRow: DataItemUI,
    val fourthRow: Pair<CharSequence, String>
)
