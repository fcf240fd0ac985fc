/*
 * Holds one recorded sample of a trip: its position, time, elevation and speed ranges, distances,
 * accuracies and attached photos. Every property is mutable and has a default, except
 * horizontalAccuracy and verticalAccuracy, which callers must pass, even if only as null. Id
 * defaults to -1, tripId to an empty string and the numbers to zero.
 */
package com.zalrovia.legacylabtrip

import android.os.Parcelable
import app.json.FieldName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize builds the Parcelable code from the primary constructor's properties, so all fields
 * here, photos included, go into the parcel. Each FieldName key equals its property name.
 */
@Parcelize
data class LABTripPoint(

    @FieldName("primaryId")
    var primaryId: Long? = null,

    @FieldName("id")
    var id: Int = -1,

    @FieldName("tripId")
    var tripId: String = "",

    @FieldName("quickTripId")
    var quickTripId: Int? = null,

    @FieldName("timestamp")
    var timestamp: Long = 0,

    @FieldName("latitude")
    var latitude: Double = 0.0,

    @FieldName("longitude")
    var longitude: Double = 0.0,

    @FieldName("elevation")
    var elevation: Float = 0.0f,

    @FieldName("minElevation")
    var minElevation: Float = 0.0f,

    @FieldName("maxElevation")
    var maxElevation: Float = 0.0f,

    @FieldName("time")
    var time: Long = 0L,

    @FieldName("averageSpeed")
    var averageSpeed: Float = 0.0f,

    @FieldName("maxSpeed")
    var maxSpeed: Float = 0.0f,

    @FieldName("minSpeed")
    var minSpeed: Float = 0.0f,

    @FieldName("distance")
    var distance: Float = 0.0f,

    @FieldName("totalDistance")
    var totalDistance: Float = 0.0f,

    @FieldName("horizontalAccuracy")
    var horizontalAccuracy: Float?,

    @FieldName("verticalAccuracy")
    var verticalAccuracy: Float?,

    @FieldName("photos")
    var photos: List<Photo> = ArrayList()

) : Parcelable, Serializable
