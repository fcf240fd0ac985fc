/*
 * Turns a per-item content-type function into an index lookup; each index must fall within items.
 */
package com.quanoria.android.barometer.paddlespots

import com.quanoria.android.barometer.paddlespots.model.RalneNoUI

internal class PaddleSpotsContentType(
    private val contentType: (RalneNoUI) -> Any?,
    private val items: List<RalneNoUI>,
) : (Int) -> Any? {
    override fun invoke(value: Int): Any? {
        return contentType(items[value])
    }

}
