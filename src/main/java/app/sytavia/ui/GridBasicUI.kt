/*
 * Three stacked data items for a basic grid: top, middle, bottom.
 */
package app.sytavia.ui

import app.tripdata.DataItemUI

data class GridBasicUI(
    val top: DataItemUI,
    val middle: DataItemUI,
    val bottom: DataItemUI
)
