/*
 * Turns a social sign-in token flow into a flow of server login results. Each login method wraps
 * the helper's token flow in a new flow whose collector exchanges a successful token through the
 * repository's own networkSource and re-emits the outcome. Successful results are saved through
 * preferences, and any exception thrown up the chain ends the flow with a single ServerError
 * result.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.datafacebook.FacebookLoginHelper
import com.quanoria.android.apps.tracker.datagoogle.GoogleSignInHelper
import com.alnebex.networkuniprosoft.AccountDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.ErrorResponse
import result.Result3
import result.SuccessResponse

/** Implementation of [AccountMarker]. */
public class AccountActivityScopedRepositoryImpl(
  public val facebookSource: FacebookLoginHelper,
  public val googleSource: GoogleSignInHelper,
  public val networkSource: AccountDataSource,
  public val preferences: FlowMarker,
) : AccountRepository {
  override fun loginWithFacebookFlow(): Flow<Result3<*>> {
    val upstream = facebookSource.loginFlow()
    val mapped = flow<Result3<*>> {
      // The builder's own collector is passed down, so whatever the token collector emits becomes
      // this flow's output.
      upstream.collect(FacebookLoginCollector(this, this@AccountActivityScopedRepositoryImpl))
    }
    // catch sits after onEach, so a throw from saveLoginResult is also replaced by ServerError.
    return mapped
        .onEach { result ->
          if (result is SuccessResponse<*>) preferences.saveLoginResult(result.data)
        }
        .catch { emit(ErrorResponse<Any?>(CommonFailure.ServerError)) }
  }

  override fun loginWithGoogleFlow(): Flow<Result3<*>> {
    val upstream = googleSource.loginFlow()
    val mapped = flow<Result3<*>> {
      upstream.collect(GoogleLoginCollector(this, this@AccountActivityScopedRepositoryImpl))
    }
    return mapped
        .onEach { result ->
          if (result is SuccessResponse<*>) preferences.saveLoginResult(result.data)
        }
        .catch { emit(ErrorResponse<Any?>(CommonFailure.ServerError)) }
  }
}
