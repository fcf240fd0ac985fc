/*
 * Holds one suspending lambda as its task, typed as an ActionMarker value.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android


data class DisplayingDataWithPendingResult(val task: suspend () -> Unit) : ActionMarker
