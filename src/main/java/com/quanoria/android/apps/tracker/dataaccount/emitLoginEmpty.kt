/*
 * Signals an empty outcome by emitting the shared EmptyResult object downstream.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.EmptyResult
import result.Result3

private suspend inline fun FlowCollector<Result3<*>>.emitLoginEmpty() =
    emit(EmptyResult)
