/*
 * A DetailsState that holds an error description and prints it as Error(description=...).
 */
package com.quanoria.android.apps.activitydetails

data class ErrorState(
    val description: String,
) : DetailsState {
    override fun toString(): String = "Error(description=$description)"
}
