package com.quanoria.android.apps.webcam.coremodel.base

/**
 * Extends Throwable, so failures can be thrown. The two abstract subclasses are the open extension
 * points.
 */
sealed class Failure : Throwable() {

    object Retry : Failure()

    object NetworkConnection : Failure()

    object DatabaseOperationError : Failure()

    object NoObjectInDatabase : Failure()

    object UnknownFailure : Failure()

    /** * Extend this class for feature specific failures.*/
    abstract class FeatureFailure : Failure()

    /** * Extend this class for api specific failures.*/
    abstract class ApiFailure : Failure()

}
