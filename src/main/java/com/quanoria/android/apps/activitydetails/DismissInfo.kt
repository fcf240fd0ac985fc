/*
 * Clears the export flag by emitting false into exportingState.
 */
package com.quanoria.android.apps.activitydetails

suspend fun ActivityDetailsViewModel.dismissInfo() {
  exportingState.emit(false)
}
