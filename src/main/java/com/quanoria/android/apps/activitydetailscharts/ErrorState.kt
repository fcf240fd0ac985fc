/*
 * Error state whose description StateContent displays; toString prints it as Error(...).
 */
package com.quanoria.android.apps.activitydetailscharts

internal data class ErrorState(
    val description: String
) : ChartsContentMarker {
    override fun toString(): String = "Error(description=$description)"
}
