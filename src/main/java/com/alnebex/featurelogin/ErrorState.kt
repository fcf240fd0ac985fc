/*
 * Login screen state that carries an error description, printed under the name Error.
 */
package com.alnebex.featurelogin

internal data class ErrorState(
    val description: String
): LoginScreenMarker {
    override fun toString(): String = "Error(description=$description)"
}
