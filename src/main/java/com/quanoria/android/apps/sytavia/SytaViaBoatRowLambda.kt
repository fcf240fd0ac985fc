/*
 * Registers a boat's equipment as lazy list items. Variant 0 uses the landscape content type and
 * item content, and any other variant uses the portrait ones. Apart from that, both branches are
 * identical.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.sytavia.model.ViewSize
import app.sytavia.ui.BoatUI
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import boat.Equipment

/**
 * viewModel supplies the equipment list, while onItemClick and viewSize are handed to every item's
 * content.
 */
class SytaViaBoatRowLambda(
    val viewModel: BoatUI,
    val onItemClick: (Equipment) -> Unit,
    val viewSize: ViewSize,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        // p1 must be a LazyListScope; anything else throws ClassCastException before any item is
        // added.
        val scope = p1 as LazyListScope
        when (variant) {
            0 -> {
                // Landscape row of equipment items
                val equipments = viewModel.equipments
                val defaultContentType =
                    SytaViaBoatScreenLandscapeNullContentType
                val size = (equipments as List<*>).size
                val contentType =
                    SytaViaBoatScreenLandscapeItemContentType(
                        defaultContentType, equipments as List<*>
                    )
                val itemContent =
                    SytaViaBoatScreenLandscapeItemContent(
                        equipments as List<*>, onItemClick, viewSize
                    )
                val composableItem: @Composable LazyItemScope.(Int) -> Unit = { itemContent(this, it) }
                // One item is added per equipment entry, so an empty list adds nothing. The null
                // key leaves each item keyed by its position in the list.
                scope.items(size, null, contentType, composableItem)
                return Unit
            }
            else -> {
                // Portrait row of equipment items
                val equipments = viewModel.equipments
                val defaultContentType =
                    SytaViaBoatScreenPortraitNullContentType
                val size = (equipments as List<*>).size
                val contentType =
                    SytaViaBoatScreenPortraitItemContentType(
                        defaultContentType, equipments as List<*>
                    )
                val itemContent =
                    SytaViaBoatScreenPortraitItemContent(
                        equipments as List<*>, onItemClick, viewSize
                    )
                val composableItem: @Composable LazyItemScope.(Int) -> Unit = { itemContent(this, it) }
                // This is the same registration as the landscape branch, only with the portrait
                // content type and item content.
                scope.items(size, null, contentType, composableItem)
                return Unit
            }
        }
    }
}
