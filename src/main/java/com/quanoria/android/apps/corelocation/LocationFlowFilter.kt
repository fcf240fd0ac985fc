/*
 * Takes a nullable location in a suspending accept call whose body does nothing.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation

class LocationFlowFilter() {

    suspend fun accept(it: LabLocation?) {
    }
}
