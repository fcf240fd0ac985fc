/*
 * Implements the account operations of AccountDataSource on top of the injected AccountApi and the
 * inherited request helper from BaseApiDataSource. Each operation first calls isNetworkAvailable
 * and, if no connected network is reported, returns ErrorResult(Failure.NetworkConnection) without
 * touching the API. Otherwise it builds the arguments or body, passes the API call and a function
 * object (DispatchingFunction or AdsHelperFunction with an integer) to request, and returns that
 * Result2 as is. No state changes between calls; only api, context and the fixed appType are
 * shared.
 */
package com.alnebex.networkuniprosoft

import util.CollectionUtils
import android.content.Context
import android.net.ConnectivityManager
import com.quanoria.android.apps.ads.lib.android.helpers.AdsHelperFunction
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import com.quanoria.android.apps.tracker.dataaccount.DispatchingFunction
import com.alnebex.networkuniprosoft.model.NetworkLoginData
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData
import com.alnebex.networkuniprosoft.model.NetworkTokenData
import com.alnebex.networkuniprosoft.model.NetworkUser
import com.alnebex.networkuniprosoft.model.NetworkWriteDeleteRequest
import result.ErrorResult
import result.Result2
import result.SuccessResult
import user.ActivityData
import user.DeleteRequestItem

/**
 * Holds no mutable state, so its operations can be called in any order; context is used only to
 * reach the connectivity service.
 */
internal class RetrofitAccountDataSource(
    val api: AccountApi,
    val context: Context
) : BaseApiDataSource(), AccountDataSource {

    /**
     * Passed as the application type to registration, password reset and each Strava and Garmin
     * call.
     */
    val appType: String = "boat"

    override suspend fun register(
        password: String,
        activity: ActivityData,
    ): Result2<Any?> {
        // Null name and email become empty strings, so the body is always built. The email also
        // fills username, and password fills both password and cPassword, so the two always match.
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.registerRegular(
                NetworkRegularRegistrationData(
                    applicationType = appType,
                    name = activity.name ?: "",
                    surname = activity.surname,
                    email = activity.email ?: "",
                    username = activity.email ?: "",
                    password = password,
                    cPassword = password
                )
            ), DispatchingFunction(7)
        )
    }

    override suspend fun login(username: String, password: String): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        // NetworkLoginData is built positionally, so the argument order must follow that class's
        // constructor parameters.
        return request(
            api.loginRegular(
                NetworkLoginData(
                    username,
                    username,
                    password,
                    password
                )
            ), DispatchingFunction(8)
        )
    }

    /**
     * The token is wrapped in NetworkTokenData. Facebook and Google login differ only in the
     * endpoint and the integer passed to DispatchingFunction.
     */
    override suspend fun facebookLogin(token: String): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.loginFacebook(NetworkTokenData(token)),
            DispatchingFunction(13)
        )
    }

    override suspend fun googleLogin(token: String): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.loginGoogle(NetworkTokenData(token)),
            DispatchingFunction(9)
        )
    }

    override suspend fun resetPassword(email: String): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        // Email and appType go as two separate arguments rather than a request body.
        return request(
            api.resetPassword(
                email, appType
            ),
            AdsHelperFunction(16)
        )
    }


    /**
     * The Strava and Garmin status and callback-URL calls send nothing but appType, so they depend
     * only on the session the API client already carries.
     */
    override suspend fun isStravaUserConnected(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.getStravaUser(appType),
            DispatchingFunction(5)
        )
    }

    override suspend fun isGarminUserConnected(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.getGarminUser(appType),
            DispatchingFunction(6)
        )
    }

    override suspend fun generateStravaCallbackUrl(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.stravaCallbackUrl(appType),
            DispatchingFunction(12)
        )
    }

    override suspend fun generateGarminCallbackUrl(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.garminCallbackUrl(appType),
            DispatchingFunction(11)
        )
    }

    /**
     * Like password reset, Garmin and Strava removal pass their result through
     * AdsHelperFunction(16) instead of a DispatchingFunction.
     */
    override suspend fun removeGarminUser(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.deleteGarminUser(appType),
            AdsHelperFunction(16)
        )
    }

    override suspend fun removeStravaUser(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        return request(
            api.deleteStravaUser(appType),
            AdsHelperFunction(16)
        )
    }

    override suspend fun removeAccountData(item: DeleteRequestItem): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        // An explicit full address is handed to the API call, and the body carries only the item's
        // session token and a literal application type.
        return request(
            api.deleteRequest(
                "https://deleterequest.vendor.example/api/delete-request/",
                NetworkWriteDeleteRequest(item.sessionToken, "boat")
            ),
            DispatchingFunction(14)
        )
    }

    override suspend fun getAccount(): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)
        // Sends no arguments, so which account is returned depends on the API client's own
        // session.
        return request(api.getAccount(), DispatchingFunction(15))
    }

    override suspend fun modifyAccount(activity: ActivityData): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        // Absent fields stay null in NetworkUser. Gender is reduced to its value, and birthday is
        // formatted by CollectionUtils.formatDate with true, each only when present.
        return request(
            api.updateAccount(
                NetworkUser(
                    id = activity.id,
                    name = activity.name,
                    surname = activity.surname,
                    email = activity.email,
                    gender = activity.gender?.value,
                    birthday = activity.birthday?.let { CollectionUtils.formatDate(it, true) },
                    photoUrl = activity.photo,
                    height = activity.height,
                    weight = activity.weight
                )
            ), DispatchingFunction(4)
        )
    }

    override suspend fun uploadPhoto(promotionId: String): Result2<Any?> {
        if (!isNetworkAvailable()) return ErrorResult(Failure.NetworkConnection)

        // An ErrorResult from buildImagePart is returned unchanged and no upload is attempted. A
        // SuccessResult's data becomes the upload part.
        return when (val result = buildImagePart(promotionId)) {
            is ErrorResult -> result
            is SuccessResult -> {
                request(
                    api.uploadProfilePicture(
                        result.data
                    ), DispatchingFunction(10)
                )
            }
        }
    }

    /**
     * Checks only that the active network reports itself connected, not that the server can be
     * reached. With no active network, activeNetworkInfo is null and the elvis operator yields
     * false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected ?: false
    }

}
