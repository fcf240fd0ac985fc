/*
 * Keeps the signed-in account and its Garmin and Strava link status, built on a network account
 * source, a preference store that holds the auth token, and the trips repository. userFlow joins a
 * value read from the preference store with three in-memory state flows, so a change to any of
 * them emits a new combined result. Login, register and user updates return cold flows that first
 * emit EmptyResult and then the network result, with thrown exceptions turned into ServerError.
 * logout empties the state flows and clears the token. The refresh methods query the network for
 * each link and push the answer into the matching state flow.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.NotFound
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.ServerError

import com.alnebex.networkuniprosoft.AccountDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import model.ActivityData

import result.EmptyResult
import result.ErrorResponse
import result.ErrorResult
import result.Result2
import result.Result3
import result.SuccessResult

class AccountRepositoryImpl(
    internal val networkSource: AccountDataSource,
    internal val preferences: FlowMarker,
    internal val tripsRepository: TripCallback
) {

    internal var currentUser: ActivityData? = null
    /**
     * currentUser is null when this is built, so the flow starts as null, and later writes to
     * currentUser do not reach the flow.
     */
    internal val userState = MutableStateFlow<ActivityData?>(currentUser)
    /**
     * Null means the link has not been checked or the check failed; userFlow treats null the same
     * as false.
     */
    internal val garminState = MutableStateFlow<Boolean?>(null)
    internal val stravaState = MutableStateFlow<Boolean?>(null)

    @Suppress("UNCHECKED_CAST")
    fun userFlow(): Flow<Result3<ActivityData>> =
        (SelectorFlow(2, preferences.dataStore.data) as Flow<String?>).combine(userState) { a, b ->
            UserFlowLambda(this)(a, b)
        }.combine(garminState) { a, b ->
            GarminConnectedLambda()(a, b == true)
        }.combine(stravaState) { a, b ->
            StravaConnectedLambda()(a, b == true)
        }.catch {
            // Being last in the chain, this catch handles failures from the store and from every
            // combine step, but the flow then completes and stops following later changes.
            UserFlowErrorLambda()(this, it)
        }.onStart {
            // The leading EmptyResult lets collectors show a loading state before the stored
            // token and the account are read.
            UserFlowEmptyLambda()(this)
        }

    /**
     * Nothing runs until the flow is collected, and each collection makes the network call again.
     */
    fun login(username: String, password: String): Flow<Result3<*>> = baseLoginFlow {
        loginFlowResult(username, password)
    }.onEach { result ->
        // The token is stored, the account fetched and the trips synchronized before the
        // result reaches the collector.
        handleLoginResult(result)
    }

    fun updateUser(user: ActivityData): Flow<Result3<*>> = baseUserFlow {
        AccountRepositoryImplUpdateUserFlow(this, user)()
    }.onEach { result ->
        // The user the server returns (or the one after the photo upload) replaces the local one.
        UpdateUserFlowLambda(user, this)(result)
    }

    fun register(
        username: String,
        password: String,
        user: ActivityData
    ): Flow<Result3<*>> = baseLoginFlow {
        registrationFlowResult(username, password, user)
    }.onEach { result ->
        AccountRepositoryImplRegistrationFlow(this, user)(result)
    }

    fun requestAccountDelete(): Flow<Result3<*>> = flow<Result3<*>> {
        AccountRepositoryImplRequestAccountDeleteFlow(this@AccountRepositoryImpl)(this)
    }.onStart {
        AccountRepositoryImplRequestAccountDeleteStart()(this)
    }.catch {
        AccountRepositoryImplRequestAccountDeleteError()(this, it)
    }

    // An EmptyResult marks the request as still running; any failure ends as a server error. A
    // success carries the session token.
    private fun baseLoginFlow(networkLogin: suspend () -> Result2<*>): Flow<Result3<*>> =
        flow<Result3<*>> {
            emit(networkLogin().toResponse().mapData(DispatchingMapper.primary))
        }.onStart {
            emit(EmptyResult)
        }.catch {
            // Exceptions thrown in the onEach steps that login and register add come after this
            // catch, so they reach the collector and are not turned into ServerError.
            emit(ErrorResponse<Any?>(ServerError))
        }

    private fun baseUserFlow(networkUserRequest: suspend () -> Result2<*>): Flow<Result3<*>> =
        flow<Result3<*>> {
            emit(networkUserRequest().toResponse())
        }.onEach { result ->
            if (result is ErrorResponse<*> && result.exception == NotFound) {
                logout()
            }
        }.onStart {
            emit(EmptyResult)
        }.catch {
            emit(ErrorResponse<Any?>(ServerError))
        }

    suspend fun logout() {
        tripsRepository.lastSyncTime = 0
        // The account itself is kept in memory only; clearing the token signs the user out.
        userState.emit(null)
        preferences.clearAuthToken()
        garminState.emit(null)
        stravaState.emit(null)
    }

    // A missing account counts as not connected; other failures leave the state unknown.
    suspend fun isGarminUserConnected(): Boolean? = try {
        // For example, SuccessResult(true) gives true, ErrorResult(NotFound) gives false,
        // ErrorResult(ServerError) gives null, and a thrown exception gives null.
        when (val result = networkSource.isGarminUserConnected()) {
            is SuccessResult -> result.data as Boolean?
            is ErrorResult -> if (result.exception == NotFound) false else null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Maps results the same way as the Garmin check.
     */
    suspend fun isStravaUserConnected(): Boolean? = try {
        when (val result = networkSource.isStravaUserConnected()) {
            is SuccessResult -> result.data as Boolean?
            is ErrorResult -> if (result.exception == NotFound) false else null
        }
    } catch (e: Exception) {
        null
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun generateGarminCallbackUrl(): Result2<String> = try {
        // Because of type erasure, this cast checks nothing at runtime, so a payload that is not a
        // String fails only where the value is read.
        networkSource.generateGarminCallbackUrl() as Result2<String>
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun disconnectFromGarmin(): Result2<Any?> = try {
        // Error results from the source pass through unchanged; only thrown exceptions become
        // ServerError.
        networkSource.removeGarminUser()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun generateStravaCallbackUrl(): Result2<String> = try {
        networkSource.generateStravaCallbackUrl() as Result2<String>
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun disconnectFromStrava(): Result2<Any?> = try {
        networkSource.removeStravaUser()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun refreshGarminUser() {
        // Each call makes a new network request, and its answer replaces the previous one in
        // userFlow.
        garminState.emit(isGarminUserConnected())
    }

    suspend fun refreshStravaUser() {
        stravaState.emit(isStravaUserConnected())
    }

    suspend fun resetPassword(email: String): Result2<Any?> = try {
        networkSource.resetPassword(email)
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

}
