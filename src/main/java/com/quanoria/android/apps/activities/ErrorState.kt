/*
 * ActivityContent variant carrying an error description, printed as Error(description=…).
 */
package com.quanoria.android.apps.activities

data class ErrorState(
    val description: String,
) : ActivityContent {
    override fun toString(): String = "Error(description=$description)"
}
