/*
 * Wraps the remote trip service for boat trips. Each public operation first checks connectivity,
 * then login, and then hands the service call and a result-mapping function to the inherited
 * request helper, which yields a Result2. Most calls build a TripQueryFunction from the stored
 * user id and an operation-specific number. The interface overrides at the end delegate to these
 * operations and cast their results to typed Result2 values. Adding a trip also uploads each
 * distinct local photo of its points, but only after the trip call succeeds.
 */
package com.quanoria.android.apps.networktrip

import android.content.Context
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.BaseApiDataSource
import mapping.Log2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import result.ErrorResult
import result.Result2
import result.SuccessResult
import trip.Photo
import trip.Trip
import trip.TripWithData
import util.BillingUtils
import java.io.File

class ApiTripsDataSource internal constructor(
    private val trips: ApiTrips,
    private val authenticationInfo: AuthenticationInfo,
    private val preferences: FlowMarker,
    private val context: Context
) : BaseApiDataSource(), TripEventMarker {
    /**
     * Sent as appType on list and detail queries and passed to Log2.toApi when building request
     * bodies.
     */
    private val tripType = "boat"

    override suspend fun addTrip(tripWithData: TripWithData) : Result2<TripWithData> {
        // Connectivity is tested before login, so an offline device gets NetworkConnection even
        // when logged out.
        if(!this.isNetworkConnected()){
            return ErrorResult(Failure.NetworkConnection)
        }
        if(!this.authenticationInfo.isLoggedIn()){
            return ErrorResult(CommonFailure.NotLoggedIn)
        }
        // preferences must be a TrackerDataStore or this cast throws; a missing user id becomes 0,
        // and toInt throws on a non-numeric id.
        val currentUserId = (this.preferences as TrackerDataStore).getCurrentUserId()?.toInt() ?: 0

        val body = Log2.toApi(tripWithData, tripType)
        // The second number differs per operation: 1 here, 0 for the list, 2 for rename, 3 for
        // photos and 4 for details.
        val result = this.request(
            this.trips.add(body),
            TripQueryFunction(currentUserId, 1)
        ) as Result2<TripWithData>

        when(result){
            is ErrorResult -> {
                return result
            }
            is SuccessResult -> {
                // After the trip is stored, upload each distinct photo of its points
                val photos = tripWithData.tripPoints.map {
                    it.photos
                }.flatten()
                    .distinctBy {
                        // A photo shared by two points has one photoId, so it is uploaded once,
                        // with the tripPointId of the first point that holds it.
                        it.photoId
                    }

                for(photo in photos){
                    // Uploads run one after another, and their results are discarded, so the trip
                    // result is returned whether or not any upload fails.
                    this.uploadPhoto(photo, currentUserId)
                }
            }
        }
        return result
    }

    suspend fun deleteTrip(trip: Trip): Result2<Any?>{
        if(!this.isNetworkConnected()){
            return ErrorResult(Failure.NetworkConnection)
        }
        if(!this.authenticationInfo.isLoggedIn()){
            return ErrorResult(CommonFailure.NotLoggedIn)
        }

        // The mapper ignores the response body and yields true for any successful call.
        return this.request(
            this.trips.delete(trip.id.toString()),
            { true }
        )
    }

    suspend fun getAllTrips(): Result2<Any?>{
        if(!this.isNetworkConnected()){
            return ErrorResult(Failure.NetworkConnection)
        }
        if(!this.authenticationInfo.isLoggedIn()){
            return ErrorResult(CommonFailure.NotLoggedIn)
        }
        val currentUserId = (this.preferences as TrackerDataStore).getCurrentUserId()?.toInt() ?: 0

        // Passing lastSync as null requests the list without a sync cutoff.
        return this.request(
            this.trips.getAll(appType = tripType, lastSync = null),
            TripQueryFunction(currentUserId, 0),
        )
    }


    suspend fun getTripDetails(id: String): Result2<Any?>{
        if(!this.isNetworkConnected()){
            return ErrorResult(Failure.NetworkConnection)
        }

        if(!this.authenticationInfo.isLoggedIn()){
            return ErrorResult(CommonFailure.NotLoggedIn)
        }
        val currentUserId = (this.preferences as TrackerDataStore).getCurrentUserId()?.toInt() ?: 0

        return this.request(
            this.trips.getDetails(id, appType = tripType),
            TripQueryFunction(currentUserId, 4)
        )
    }

    fun isNetworkConnected(): Boolean{
        val activeNetwork = BillingUtils.activeNetworkInfo(this.context)
        // A null network info counts as disconnected.
        return activeNetwork?.isConnected ?: false
    }

    suspend fun updateName(tripWithData: TripWithData): Result2<Any?>{
        if(!this.isNetworkConnected()){
            return ErrorResult(Failure.NetworkConnection)
        }
        if(!this.authenticationInfo.isLoggedIn()){
            return ErrorResult(CommonFailure.NotLoggedIn)
        }
        val currentUserId = (this.preferences as TrackerDataStore).getCurrentUserId()?.toInt() ?: 0
        // The whole trip is serialized even though the endpoint only renames it.
        val body  = Log2.toApi(tripWithData, tripType)
        return this.request(
            this.trips.updateName(tripWithData.trip.id.toString(), body),
            TripQueryFunction(currentUserId, 2)
        )
    }


    /**
     * Unlike the other calls, this one skips the connectivity and login checks; a missing file
     * gives an ErrorResult with a null failure.
     */
    override suspend fun uploadFile(file: File): Result2<String?>{
        if(!file.exists()){
            return ErrorResult(null)
        }
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val file = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The mapper returns the response url and throws IllegalArgumentException when the
        // response or its url is null.
        return this.request(
            this.trips.uploadFile2("https://uploads.example/api/upload", file),
            { it?.url ?: throw IllegalArgumentException() }
        )
    }

    suspend fun uploadPhoto(photo: Photo, currentUserId: Int){
        // Photos without a local path, or whose file no longer exists, are skipped silently.
        val path = photo.localPath ?: return
        val file = File(path)
        if(!file.exists()){
            return
        }
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", file.name, requestBody)
        val photoId = MultipartBody.Part.createFormData("photo_id", photo.photoId)
        // tripId and tripPointId must be set, or the !! operators throw NullPointerException.
        val tripId = MultipartBody.Part.createFormData("trip_id", photo.tripId!!)
        val tripPointId = MultipartBody.Part.createFormData("trip_point_id", photo.tripPointId!!.toString())
        this.request(
            this.trips.uploadPhoto(image, photoId, tripId, tripPointId),
            TripQueryFunction(currentUserId, 3)
        )
    }

    /**
     * These casts are unchecked generic casts, so element types are not verified here.
     */
    override suspend fun getTrips() = getAllTrips() as Result2<List<Trip>>

    override suspend fun getTrip(id: String) = getTripDetails(id) as Result2<TripWithData>

    override suspend fun updateTrip(tripWithData: TripWithData) = updateName(tripWithData)

    override suspend fun removeTrip(trip: Trip) = deleteTrip(trip)
}
