/*
 * Nests API failure singletons in CommonFailure. Each extends Failure.ApiFailure directly, not
 * CommonFailure, so an is-CommonFailure check misses them.
 */
package com.quanoria.android.apps.webcam.coremodel.base

class CommonFailure : Failure.ApiFailure() {

    object NotFound : Failure.ApiFailure()

    object NotAuthenticated : Failure.ApiFailure()

    object NotAuthorized : Failure.ApiFailure()

    object ClientError : Failure.ApiFailure()

    object ServerError : Failure.ApiFailure()

}
