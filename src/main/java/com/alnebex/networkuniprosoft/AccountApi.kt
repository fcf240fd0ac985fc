/*
 * Declares the account HTTP endpoints for Retrofit to implement: login by password, Facebook or
 * Google token, registration, password reset, reading and updating the user, photo upload, and
 * linking Strava or Garmin. Relative paths resolve against the Retrofit base URL, while
 * deleteRequest takes a full URL per call. Every method is a suspend call returning Response, so
 * callers read the status and body themselves.
 */
package com.alnebex.networkuniprosoft

import com.alnebex.networkuniprosoft.model.NetworkGarminCallbackUrl
import com.alnebex.networkuniprosoft.model.NetworkGarminUser
import com.alnebex.networkuniprosoft.model.NetworkLoginData
import com.alnebex.networkuniprosoft.model.NetworkLoginResponseData
import com.alnebex.networkuniprosoft.model.NetworkReadDeleteRequest
import com.alnebex.networkuniprosoft.model.NetworkRegularRegistrationData
import com.alnebex.networkuniprosoft.model.NetworkStravaUser
import com.alnebex.networkuniprosoft.model.NetworkTokenData
import com.alnebex.networkuniprosoft.model.NetworkUser
import com.alnebex.networkuniprosoft.model.NetworkWriteDeleteRequest
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Non-2xx statuses come back as a Response rather than an exception, so callers must check
 * isSuccessful before using body(), which can be null.
 */
interface AccountApi {

    // -------------------------
    // AUTHENTICATION
    // -------------------------

    @POST("api/login/regular")
    suspend fun loginRegular(
        @Body login: NetworkLoginData
    ): Response<NetworkLoginResponseData>

    /**
     * Facebook and Google logins post the same NetworkTokenData body and yield the same response
     * type as regular login.
     */
    @POST("accounts/login/facebook/")
    suspend fun loginFacebook(
        @Body facebook: NetworkTokenData
    ): Response<NetworkLoginResponseData>

    @POST("accounts/login/google/")
    suspend fun loginGoogle(
        @Body google: NetworkTokenData
    ): Response<NetworkLoginResponseData>

    @POST("api/register/regular")
    suspend fun registerRegular(
        @Body data: NetworkRegularRegistrationData
    ): Response<NetworkLoginResponseData>

    /**
     * Both values go in the query string; the Void body means only the status code carries the
     * result.
     */
    @GET("api/user/password/request_reset")
    suspend fun resetPassword(
        @Query("email") email: String,
        @Query("app") applicationId: String
    ): Response<Void>

    // -------------------------
    // USER ACCOUNT
    // -------------------------

    @GET("accounts/user/")
    suspend fun getAccount(): Response<NetworkUser>

    /**
     * The whole NetworkUser is sent as the PATCH body, and the server's resulting user is
     * returned.
     */
    @PATCH("accounts/user/")
    suspend fun updateAccount(
        @Body user: NetworkUser
    ): Response<NetworkUser>

    // -------------------------
    // PROFILE
    // -------------------------

    @Multipart
    @POST("api/profile/photo/upload")
    suspend fun uploadProfilePicture(
        @Part image: MultipartBody.Part
    ): Response<NetworkUser>

    // -------------------------
    // STRAVA
    // -------------------------

    @POST("api/strava/generate_callback_url/{appType}")
    suspend fun stravaCallbackUrl(
        @Path("appType") appType: String
    ): Response<NetworkGarminCallbackUrl>

    /**
     * The appType string becomes a path segment, so generating, reading and deleting a link for
     * one app must pass the same value.
     */
    @GET("api/strava/user/{appType}")
    suspend fun getStravaUser(
        @Path("appType") appType: String
    ): Response<NetworkStravaUser>

    @DELETE("api/strava/user/{appType}")
    suspend fun deleteStravaUser(
        @Path("appType") appType: String
    ): Response<Void>

    // -------------------------
    // GARMIN
    // -------------------------

    @POST("api/garmin/generate_callback_url/{appType}")
    suspend fun garminCallbackUrl(
        @Path("appType") appType: String
    ): Response<NetworkGarminCallbackUrl>

    /**
     * Garmin endpoints mirror the Strava ones, and both callback-URL calls decode into
     * NetworkGarminCallbackUrl.
     */
    @GET("api/garmin/user/{appType}")
    suspend fun getGarminUser(
        @Path("appType") appType: String
    ): Response<NetworkGarminUser>

    /**
     * Only the status code shows whether the Garmin link was removed.
     */
    @DELETE("api/garmin/user/{appType}")
    suspend fun deleteGarminUser(
        @Path("appType") appType: String
    ): Response<Void>

    // -------------------------
    // DELETE REQUEST
    // -------------------------

    @POST
    suspend fun deleteRequest(
        @Url url: String,
        @Body request: NetworkWriteDeleteRequest
    ): Response<NetworkReadDeleteRequest>

}
