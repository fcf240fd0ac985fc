/*
 * Screens read positions, which may be null, from locationFlow, and call setSource to switch where
 * later positions come from.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import kotlinx.coroutines.flow.Flow

/**
 * The location repository as the screens see it: the stream of positions and the choice of the
 * source they come from.
 */
interface LocationRepository : LocationMarker {

    fun locationFlow(): Flow<LabLocation?>

    fun setSource(source: LocationSource)
}
