/*
 * A single dataless loading value of the login screen state, shared by every kind of load;
 * toString gives its name.
 */
package com.alnebex.featurelogin

/**
 * Screen state while the account, a login or a profile update is loading.
 */
object LoginLoadingState : LoginScreenMarker {
    override fun toString(): String = "Loading"
}

/** The state the login screen shows: loading, the forms, the profile or an error. */
typealias LoginUiState = LoginScreenMarker
