/*
 * Sits between the Facebook token flow and the repository's output flow. A successful token is
 * exchanged for a server login response whose data is unwrapped by DispatchingMapper.primary; any
 * other result passes through as is, and each input yields exactly one downstream emission.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result3
import result.SuccessResponse

public class FacebookLoginCollector(
  private val `$upstream`: FlowCollector<Result3<*>>,
  private val repository: AccountActivityScopedRepositoryImpl,
) : FlowCollector<Result3<String>> {
  override suspend fun emit(`value`: Result3<String>) {
    var curr: Result3<*> = value
    if (curr is SuccessResponse<*>) {
      // Exchanges the Facebook token for a server session; any failure becomes a server error.
      val res: Result3<*> =
          try {
            // A networkSource that is not a RetrofitAccountDataSource throws here and is caught
            // below.
            val response =
                (repository.networkSource as RetrofitAccountDataSource).facebookLogin(curr.data as String)
            response.toResponse().mapData(DispatchingMapper.primary)
          } catch (e: Exception) {
            ErrorResponse<Any?>(CommonFailure.ServerError)
          }
      curr = res
    }
    this.`$upstream`.emit(curr)
  }
}
