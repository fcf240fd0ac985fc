/*
 * Returns contentType for the item at an index; an index outside items throws.
 */
package com.quanoria.android.barometer.parkresorts

import kotlin.jvm.internal.Lambda

class ParkResortsItemDefault3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
