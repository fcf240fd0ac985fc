/*
 * Sends the account-delete request and, unless reading the token throws, emits a single Result3 to
 * the collector. It reads the session token first, sends it in a DeleteRequestItem, and maps the
 * converted response so that success carries only the DeleteResponse status.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import kotlinx.coroutines.flow.FlowCollector
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import model.DeleteRequestItem
import model.DeleteResponse

internal class AccountRepositoryImplRequestAccountDeleteFlow(
    private val repo: AccountRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<Result3<*>>) {
        // A missing token emits NotAuthenticated and returns without any network call.
        val sessionToken = (repo.preferences as TrackerDataStore).getSessionToken() ?: run {
            collector.emit(ErrorResponse<Any?>(CommonFailure.NotAuthenticated))
            return
        }
        val result = try {
            when (
                val payload =
                    (repo.networkSource as RetrofitAccountDataSource).removeAccountData(
                        DeleteRequestItem(
                            sessionToken = sessionToken,
                        ),
                    ).toResponse()
            ) {
                is SuccessResponse -> SuccessResponse((payload.data as DeleteResponse).status)
                is ErrorResponse -> ErrorResponse<Any?>(payload.exception)
                is EmptyResult -> EmptyResult
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast, is reported as ServerError and the original
            // exception is dropped.
            ErrorResponse<Any?>(CommonFailure.ServerError)
        }
        collector.emit(result)
    }
}
