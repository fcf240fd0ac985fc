/*
 * Returns null for every trail, so all rows share a single content type.
 */
package com.quanoria.android.barometer.parkresorts.details

import com.quanoria.android.barometer.parkresorts.model.TrailUI

internal object ParkResortDetailsContentType : (TrailUI) -> Nothing? {

    override fun invoke(item: TrailUI): Nothing? {
        return null
    }

}
