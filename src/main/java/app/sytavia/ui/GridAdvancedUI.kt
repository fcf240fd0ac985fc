package app.sytavia.ui

import app.tripdata.DataItemUI

/**
 * The outer rows are pairs of data items side by side, the middle rows one data item each.
 */
data class GridAdvancedUI(
    val firstRow: Pair<DataItemUI, DataItemUI>,
    val secondRow: DataItemUI,
    val thirdRow: DataItemUI,
    val fourthRow: Pair<DataItemUI, DataItemUI>
)
