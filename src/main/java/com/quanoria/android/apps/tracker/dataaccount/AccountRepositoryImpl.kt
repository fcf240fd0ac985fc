package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.NotFound
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure.ServerError

import com.alnebex.networkuniprosoft.AccountDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import model.ActivityData

import result.ErrorResult
import result.Result2
import result.SuccessResult

class AccountRepositoryImpl(
    private val networkSource: AccountDataSource,
    private val preferences: FlowMarker,
    private val tripsRepository: TripCallback
) {

    private var currentUser: ActivityData? = null
    /**
     * Starts null because currentUser is null at construction; it is filled only by login,
     * registration or update.
     */
    private val userState = MutableStateFlow<ActivityData?>(currentUser)
    private val garminState = MutableStateFlow<Boolean?>(null)
    private val stravaState = MutableStateFlow<Boolean?>(null)

    /**
     * Each upstream emission re-applies the connection flags, and the shared instance is mutated
     * in place; a null flag or a cleared state reads as not connected.
     */
    fun userFlow(): Flow<ActivityData?> =
        preferences.userData.combine(userState) { a, b ->
            (b ?: a).also { currentUser = it }
        }.combine(garminState) { a, b ->
            a.apply { a?.isGarminConnected = b == true }
        }.combine(stravaState) { a, b ->
            a.apply { a?.isStravaConnected = b == true }
        }.catch {
            emit(null)
        }.onStart {
            // The leading null lets collectors show a loading or signed-out state before
            // preferences produce a value; after a failure null is emitted too and the flow ends.
            emit(null)
        }

    fun loginFlow(username: String, password: String): Flow<Result2<ActivityData>?> = baseLoginFlow {
        networkSource.login(username, password)
    }.onEach { result ->
        if (result is SuccessResult) {
            // Stored before emitting so a later preferences emission carries the same user as
            // userState.
            preferences.setUserData(result.data)
            currentUser = result.data
            userState.emit(currentUser)
        }
    }

    fun updateUserFlow(user: ActivityData): Flow<Result2<Any?>?> = baseUserFlow {
        networkSource.updateUser(user)
    }.onEach { result ->
        if (result is SuccessResult) {
            // The local user is replaced with the sent object, not a server copy, because the
            // update returns no user data.
            currentUser = user
            preferences.setUserData(user)
            userState.emit(user)
        }
    }

    fun registrationFlow(
        username: String,
        password: String,
        user: ActivityData
    ): Flow<Result2<ActivityData>?> = baseLoginFlow {
        networkSource.register(
            username = username,
            password = password,
            userData = user
        )
    }.onEach { result ->
        if (result is SuccessResult) {
            // Registration stores the user passed in rather than the server result, unlike login.
            preferences.setUserData(user)
            currentUser = user
            userState.emit(user)
        }
    }

    fun requestAccountDelete(): Flow<Result2<Any?>?> = flow<Result2<Any?>?> {
        emit(networkSource.requestAccountDelete())
    }.onStart {
        emit(null)
    }.catch {
        emit(ErrorResult(ServerError))
    }

    // A null item marks the request as still running; any failure ends as a server error.
    private fun baseLoginFlow(networkLogin: suspend () -> Result2<ActivityData>): Flow<Result2<ActivityData>?> =
        flow<Result2<ActivityData>?> {
            emit(networkLogin())
        }.onStart {
            emit(null)
        }.catch {
            emit(ErrorResult(ServerError))
        }

    /**
     * Unlike baseLoginFlow, a NotFound result also logs the user out.
     */
    private fun <T> baseUserFlow(networkUserRequest: suspend () -> Result2<T>): Flow<Result2<T>?> =
        flow<Result2<T>?> {
            emit(networkUserRequest())
        }.onEach { result ->
            if (result is ErrorResult && result.failure == NotFound) {
                // A NotFound here is treated as the account no longer existing, so local session
                // data is wiped before the error reaches the collector.
                logout()
            }
        }.onStart {
            emit(null)
        }.catch {
            emit(ErrorResult(ServerError))
        }

    suspend fun logout() {
        // Zeroing the last sync time forces a full trip sync for whoever logs in next.
        tripsRepository.setLastSyncTime(0)
        preferences.setUserData(null)
        preferences.clearAuthToken()
        // Reset to unknown rather than false so the next user's connection is fetched again, not
        // assumed.
        garminState.emit(null)
        stravaState.emit(null)
    }

    // A missing account counts as not connected; other failures leave the state unknown.
    suspend fun isGarminUserConnected(): Boolean? = try {
        when (val result = networkSource.isGarminUserConnected()) {
            is SuccessResult -> result.data
            is ErrorResult -> if (result.failure == NotFound) false else null
        }
    } catch (e: Exception) {
        null
    }

    suspend fun isStravaUserConnected(): Boolean? = try {
        when (val result = networkSource.isStravaUserConnected()) {
            is SuccessResult -> result.data
            is ErrorResult -> if (result.failure == NotFound) false else null
        }
    } catch (e: Exception) {
        null
    }

    suspend fun generateGarminCallbackUrl(): Result2<String> = try {
        networkSource.generateGarminCallbackUrl()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun disconnectFromGarmin(): Result2<Any?> = try {
        networkSource.removeGarminUser()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun generateStravaCallbackUrl(): Result2<String> = try {
        networkSource.generateStravaCallbackUrl()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun disconnectFromStrava(): Result2<Any?> = try {
        networkSource.removeStravaUser()
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

    suspend fun refreshGarminUser() {
        // Null from a failed check leaves the flag unknown, which userFlow shows as not connected.
        garminState.emit(isGarminUserConnected())
    }

    suspend fun refreshStravaUser() {
        stravaState.emit(isStravaUserConnected())
    }

    suspend fun resetPassword(email: String): Result2<Any> = try {
        networkSource.resetPassword(email)
    } catch (e: Exception) {
        ErrorResult(ServerError)
    }

}
