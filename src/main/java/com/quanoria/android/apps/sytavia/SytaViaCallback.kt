/*
 * Turns untyped ValueCallback calls into concrete actions. The two selector callbacks forward the
 * stored file's path to a camera callback when they receive true. The list action fills a
 * LazyListScope with one item per boat equipment.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.dispatch.ValueCallback
import app.sytavia.ui.BoatUI
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import java.io.File

class SelectorAction(
    private val onCameraSelected: RouteNavigationCallback,
    private val selectedToShow: MutableState<Pair<Int, File>?>
) : ValueCallback {
    /**
     * The argument must be a Boolean or the cast throws. On true with a stored pair, only the
     * File's path is passed on; false or empty state does nothing.
     */
    override fun invoke(m: Any): Unit {
        val open = m as Boolean
        if (open) {
            selectedToShow.value?.let { (_, s) ->
                onCameraSelected(s.path)
            }
        }
    }
}

class SelectorAction1(
    private val onCameraSelected: RouteNavigationCallback,
    private val selectedToShow: MutableState<Pair<Int, File>?>
) : ValueCallback {
    /**
     * Same rule as SelectorAction: true plus a non-null pair forwards the file path.
     */
    override fun invoke(m: Any): Unit {
        val open = m as Boolean
        if (open) {
            selectedToShow.value?.let { (_, s) ->
                onCameraSelected(s.path)
            }
        }
    }
}

class EquipmentsListAction(
    private val boatUI: BoatUI,
    private val onClick: ValueCallback
) : ValueCallback {
    override fun invoke(m: Any): Unit {
        // The cast requires a LazyListScope. The count is read at call time, so an empty list adds
        // no items.
        val l = m as LazyListScope
        val equipments = boatUI.equipments
        l.items(
            count = equipments.size,
            key = null,
            contentType = itemsDefault3(itemsDefault1, equipments),
            itemContent = composableLambdaInstance(-632812321, true, itemsDefault4(equipments, onClick))
        )
    }
}
