/*
 * Two hot streams without replay, each buffering one value; answers emitted while nobody collects
 * are dropped.
 */
package com.quanoria.android.apps.corelocation

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Publishes each grant or denial of the location permission.
 */
class PermissionsHandlerImpl : PermissionsHandler {

    val permissionGrantedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val permissionDeniedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
