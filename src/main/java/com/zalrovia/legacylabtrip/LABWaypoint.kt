/*
 * Holds a described waypoint of a trip: its position, elevation and time, tied to a trip by tripId
 * and tripPointId.
 */
package com.zalrovia.legacylabtrip

import android.os.Parcelable
import app.json.FieldName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments. TripPointId defaults
 * to 0, while id defaults to -1.
 */
@Parcelize
data class LABWaypoint(

    @FieldName("primaryId")
    var primaryId: Long? = null,

    @FieldName("id")
    var id: Int = -1,

    @FieldName("tripId")
    var tripId: String = "",

    @FieldName("description")
    var description: String = "",

    @FieldName("tripPointId")
    var tripPointId: Int = 0,

    @FieldName("timestamp")
    var timestamp: Long = 0,

    @FieldName("latitude")
    var latitude: Double = 0.0,

    @FieldName("longitude")
    var longitude: Double = 0.0,

    @FieldName("elevation")
    var elevation: Float = 0.0f

) : Parcelable, Serializable
