/*
 * Renders one lazy-list row from a trail list: the row index picks the trail, which is drawn as a
 * tile, and a tap passes that trail to the click callback.
 */
package com.quanoria.android.barometer.parkresorts.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanoria.android.barometer.parkresorts.model.TrailUI

internal class ParkResortDetailsContentItem(
    private val items: List<TrailUI>,
    private val onClick: (TrailUI) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside the list's range throws instead of drawing a row.
        val item = items[index]
        ParkResortTile(item, { onClick(item) }, Modifier)
    }

}
