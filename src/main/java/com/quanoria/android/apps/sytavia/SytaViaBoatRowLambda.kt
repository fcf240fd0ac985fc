package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.sytavia.model.ViewSize
import app.sytavia.ui.BoatUI

/**
 * variant 0 builds the landscape equipment list, any other value the portrait one; both add the
 * same items to the lazy scope.
 */
class SytaViaBoatRowLambda(
    val viewModel: BoatUI,
    val onItemClick: (Any?) -> Any?,
    val viewSize: ViewSize,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val scope = p1 as androidx.compose.foundation.lazy.l
        when (variant) {
            0 -> {
                // Landscape row of equipment items
                val equipments = viewModel.equipments
                val defaultContentType =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenLandscape$lambda$22$lambda$21$lambda$20$lambda$19$$inlined$items$default$1`.INSTANCE
                // The item count is taken once here; the content and type lambdas index into the
                // same list, so it must not change size between these calls.
                val size = (equipments as List<*>).size
                val contentType =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenLandscape$lambda$22$lambda$21$lambda$20$lambda$19$$inlined$items$default$3`(
                        defaultContentType, equipments as List<*>
                    )
                val itemContent =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenLandscape$lambda$22$lambda$21$lambda$20$lambda$19$$inlined$items$default$4`(
                        equipments as List<*>, onItemClick, viewSize
                    )
                // The content lambda is wrapped as a tracked composable with a fixed key; both
                // variants share that key as their bodies match.
                val composableItem = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent)
                (scope as androidx.compose.foundation.lazy.g_2).s(size, null, contentType, composableItem)
                return Unit
            }
            else -> {
                // Portrait row of equipment items
                val equipments = viewModel.equipments
                val defaultContentType =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenPortrait$lambda$44$lambda$41$lambda$33$lambda$32$lambda$31$$inlined$items$default$1`.INSTANCE
                val size = (equipments as List<*>).size
                val contentType =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenPortrait$lambda$44$lambda$41$lambda$33$lambda$32$lambda$31$$inlined$items$default$3`(
                        defaultContentType, equipments as List<*>
                    )
                val itemContent =
                    `SytaViaBoatScreenKt$SytaViaBoatScreenPortrait$lambda$44$lambda$41$lambda$33$lambda$32$lambda$31$$inlined$items$default$4`(
                        equipments as List<*>, onItemClick, viewSize
                    )
                val composableItem = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent)
                (scope as androidx.compose.foundation.lazy.g_2).s(size, null, contentType, composableItem)
                return Unit
            }
        }
    }
}
