/*
 * Sits between the Google token flow and the repository's output flow. A successful token is
 * traded for a server login response, unwrapped by DispatchingMapper.secondary; other results are
 * forwarded untouched, with one downstream emission per input.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result3
import result.SuccessResponse

public class GoogleLoginCollector(
  private val `$upstream`: FlowCollector<Result3<*>>,
  private val repository: AccountActivityScopedRepositoryImpl,
) : FlowCollector<Result3<String>> {
  override suspend fun emit(`value`: Result3<String>) {
    var curr: Result3<*> = value
    if (curr is SuccessResponse<*>) {
      // Exchanges the Google token for a server session; any failure becomes a server error.
      val res: Result3<*> =
          try {
            // The cast to RetrofitAccountDataSource throws for any other data source, which the
            // catch turns into ServerError.
            val response =
                (repository.networkSource as RetrofitAccountDataSource).googleLogin(curr.data as String)
            response.toResponse().mapData(DispatchingMapper.secondary)
          } catch (e: Exception) {
            ErrorResponse<Any?>(CommonFailure.ServerError)
          }
      curr = res
    }
    this.`$upstream`.emit(curr)
  }
}
