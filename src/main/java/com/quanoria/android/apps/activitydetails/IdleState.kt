/*
 * A single dataless DetailsState value, printed as "Idle".
 */
package com.quanoria.android.apps.activitydetails

/** The details screen before the trip is read. */
object IdleState : DetailsState {
    override fun toString(): String = "Idle"
}
