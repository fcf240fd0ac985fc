/*
 * Ties one photo, given by a string id and an image URL, to a string trip id and an integer trip
 * point id.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PhotoApi(
    @SerializedName("photo_id")
    val id: String,
    @SerializedName("trip_id")
    val tripId: String,
    @SerializedName("trip_point_id")
    val tripPointId: Int,
    @SerializedName("image")
    val photoUrl: String
)
