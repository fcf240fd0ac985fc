/*
 * Groups the concrete API failures in one holder class, each a subtype of Failure.ApiFailure.
 */
package com.quanoria.android.apps.tracker.coremodel.base

class CommonFailure {
    data class ClientError(val info: String) : Failure.ApiFailure() {
        /**
         * Returns only info, so printing the failure shows the raw message without the class name.
         */
        override fun toString(): String = info
    }

    /**
     * Stateless singletons, so callers can match them by identity in a when.
     */
    object NotFound : Failure.ApiFailure()
    object ServerError : Failure.ApiFailure()
    object NotAuthenticated : Failure.ApiFailure()
    object NotAuthorized : Failure.ApiFailure()
    object NotLoggedIn : Failure.ApiFailure()
    object FacebookCancel : Failure.ApiFailure()
    object FacebookError : Failure.ApiFailure()
    object GoogleError : Failure.ApiFailure()
}
