/*
 * Retrofit interface for trip sync. Paths under api/trip/ create, read, rename and delete single
 * trips, api/tripSummary/ lists trip summaries, and api/image plus caller-given URLs accept
 * uploads. Every call is a suspend function returning the raw Response, so callers must check the
 * status themselves.
 */
package com.quanoria.android.apps.networktrip

import com.quanoria.android.apps.networktrip.model.FileUploadApi
import com.quanoria.android.apps.networktrip.model.FileUploadDataApi
import com.quanoria.android.apps.networktrip.model.TripApi
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiTrips {

    @PUT("api/trip/create_or_replace/")
    suspend fun add(
        @Body trip: TripWithDataApi,
    ): Response<TripWithDataApi>

    @GET("api/trip/{id}/")
    suspend fun getDetails(
        @Path("id") id: String,
        @Query("application_type") appType: String,
    ): Response<TripWithDataApi>

    @PATCH("api/trip/{id}/")
    suspend fun updateName(
        @Path("id") id: String,
        @Body trip: TripWithDataApi,
    ): Response<TripWithDataApi>

    /**
     * Response<Void?> carries no body to read; only the status matters.
     */
    @DELETE("api/trip/{id}/")
    suspend fun delete(
        @Path("id") id: String
    ): Response<Void?>

    @GET("api/tripSummary/")
    suspend fun getAll(
        @Query("application_type") appType: String,
        @Query("last_synchronize") lastSync: String?
    ): Response<List<TripApi>>

    /**
     * The four filter strings are always sent; page and page_limit drop out of the query when
     * null.
     */
    @GET("api/tripSummary/")
    suspend fun getPaging(
        @Query("application_type") appType: String,
        @Query("activity_type") activityType: String,
        @Query("start_timestamp_after") startTimestampAfter: String,
        @Query("start_timestamp_before") startTimestampBefore: String,
        @Query("page") page: Int?,
        @Query("page_limit") pageLimit: Int?,
    ): Response<List<TripApi>>

    //region Image
    @Multipart
    @POST("api/image")
    suspend fun uploadPhoto(
        @Part photo: MultipartBody.Part,
        @Part small: MultipartBody.Part,
        @Part medium: MultipartBody.Part,
        @Part large: MultipartBody.Part
    ): Response<TripWithDataApi>
    //endregion

    //region File
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Body data: FileUploadDataApi
    ): Response<FileUploadApi>

    /**
     * Unlike uploadFile, which posts a FileUploadDataApi body, this sends the file as a single
     * multipart part to the given URL.
     */
    @POST
    @Multipart
    suspend fun uploadFile2(
        @Url url: String,
        @Part file: MultipartBody.Part,
    ): Response<FileUploadApi>
    //endregion
}
