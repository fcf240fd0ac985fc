/*
 * Adds to the DI marker type one stream that delivers every combined services reading as a
 * ServicesData value.
 */
package com.quanoria.android.apps.coredataservices

import app.lab.ServicesData
import kotlinx.coroutines.flow.Flow

/**
 * The services repository as its users see it (the marker the DI hands out): the combined
 * position, speed, heading, weather and wind data.
 */
interface ServicesRepository : ServicesDataMarker {

    val allDataFlow: Flow<ServicesData>
}
