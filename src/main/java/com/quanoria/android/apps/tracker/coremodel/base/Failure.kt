/*
 * Sealed root of all failures; extending Throwable lets failures be thrown or used as causes.
 */
package com.quanoria.android.apps.tracker.coremodel.base

sealed class Failure : Throwable() {
    abstract class ApiFailure : Failure()
    object NetworkConnection : Failure()
    object UnknownFailure : Failure()
}
