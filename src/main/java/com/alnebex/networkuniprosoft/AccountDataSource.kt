/*
 * Declares the account backend calls. Every call is a suspend function returning Result2<Any?>, so
 * the type gives no per-call payload shape and callers must inspect or cast the result themselves.
 */
package com.alnebex.networkuniprosoft

import result.Result2
import user.ActivityData
import user.DeleteRequestItem

/**
 * The account backend as the account repositories call it: sign-in and registration, password
 * reset, profile photo and the Garmin and Strava links.
 */
interface AccountDataSource {
    /**
     * Registration sends the password separately from the profile carried in ActivityData.
     */
    suspend fun register(password: String, activity: ActivityData): Result2<Any?>
    suspend fun login(username: String, password: String): Result2<Any?>
    suspend fun facebookLogin(token: String): Result2<Any?>
    suspend fun googleLogin(token: String): Result2<Any?>
    suspend fun resetPassword(email: String): Result2<Any?>
    suspend fun uploadPhoto(promotionId: String): Result2<Any?>
    suspend fun isStravaUserConnected(): Result2<Any?>
    suspend fun isGarminUserConnected(): Result2<Any?>
    suspend fun generateStravaCallbackUrl(): Result2<Any?>
    suspend fun generateGarminCallbackUrl(): Result2<Any?>
    suspend fun removeGarminUser(): Result2<Any?>
    suspend fun removeStravaUser(): Result2<Any?>
    suspend fun getAccount(): Result2<Any?>
    suspend fun modifyAccount(activity: ActivityData): Result2<Any?>
    /**
     * Deleting takes a DeleteRequestItem describing what to remove, unlike the argument-less
     * Garmin and Strava removals.
     */
    suspend fun removeAccountData(item: DeleteRequestItem): Result2<Any?>
}
