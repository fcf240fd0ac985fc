/*
 * Turns a per-trail content-type function into a per-index one by looking up the trail at that
 * index first.
 */
package com.quanoria.android.barometer.parkresorts.details

import com.quanoria.android.barometer.parkresorts.model.TrailUI

internal class ParkResortDetailsContentItems(
    val contentType: (TrailUI) -> Any?,
    val items: List<TrailUI>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
