/*
 * A QuickRidesState variant holding a description; toString renders it as Error(description=…).
 */
package com.quanoria.android.apps.activitydetailsquickrides

data class QuickRidesError(
    val description : String
): QuickRidesState {
    override fun toString(): String = "Error(description=$description)"
}
