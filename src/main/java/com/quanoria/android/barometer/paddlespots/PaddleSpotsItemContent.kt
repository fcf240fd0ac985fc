/*
 * Renders the row at a given index by drawing that spot with the shared click callback; the lazy
 * item scope argument goes unused.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ralneno.RalneNo as RalneNoUI

internal class PaddleSpotsItemContent(
    private val items: List<RalneNoUI>,
    private val onClick: (RalneNoUI) -> Unit,
) {
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        val spot = items[index]
        RalneNoItem(
            data = spot,
            onClick = onClick
        )

    }
}
