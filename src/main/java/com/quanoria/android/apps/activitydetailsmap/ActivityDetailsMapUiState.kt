/*
 * Gives MapContentMarker its state name and supplies its dataless loading value, printed as
 * "Loading".
 */
package com.quanoria.android.apps.activitydetailsmap

/** The states of the trip map details screen, under the name the screen and the view model use. */
typealias ActivityDetailsMapUiState = MapContentMarker

/** The map details before the trip is read. */
object LoadingState : MapContentMarker {
    override fun toString(): String = "Loading"
}
