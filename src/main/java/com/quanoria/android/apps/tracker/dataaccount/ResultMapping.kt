package com.quanoria.android.apps.tracker.dataaccount

import result.EmptyResult
import result.ErrorResponse
import result.ErrorResult
import result.Result2
import result.Result3
import result.SuccessResponse
import result.SuccessResult

/** A data source's answer as the account flows emit it: the same data or the same failure. */
internal fun Result2<*>.toResponse(): Result3<Any?> = when (this) {
    is SuccessResult -> SuccessResponse(data)
    is ErrorResult -> ErrorResponse(exception)
}

/** The success's data passed through [mapper]; errors and the empty state stay as they are. */
internal fun Result3<*>.mapData(mapper: (Any?) -> Any?): Result3<Any?> = when (this) {
    is SuccessResponse -> SuccessResponse(mapper(data))
    is ErrorResponse -> ErrorResponse(exception)
    is EmptyResult -> EmptyResult
}
