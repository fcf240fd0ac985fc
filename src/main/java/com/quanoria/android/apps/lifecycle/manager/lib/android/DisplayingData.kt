/*
 * Holds one ActionCallback as its task, typed as an ActionMarker value.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import callbacks.ActionCallback

data class DisplayingData(
    val task: ActionCallback,
) : ActionMarker
