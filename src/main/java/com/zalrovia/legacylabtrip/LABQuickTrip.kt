/*
 * Holds one trip's stored values (ids, sync flag, time, distance, speeds, display flags and its
 * points) so it can pass through an Android Parcel or Java serialization, with JSON names fixed by
 * annotations. writeToParcel flattens the fields in a fixed order, and CREATOR is the
 * Parcelable.Creator used to rebuild the object.
 */
package com.zalrovia.legacylabtrip

import json.JsonName

import common.CoordinatesDisplayFormatFlowCollector

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class LABQuickTrip(
    @JsonName("primaryId")
    var primaryId: Long? = null,
    @JsonName("synchronized")
    var synchronized: Int = 0,
    @JsonName("tripId")
    var tripId: String = "",
    @JsonName("id")
    var id: Int = -1,
    @JsonName("timeElapsed")
    var timeElapsed: Long = 0L,
    @JsonName("distance")
    var distance: Float = 0.0F,
    @JsonName("averageSpeed")
    var averageSpeed: Float = 0.0F,
    @JsonName("maxSpeed")
    var maxSpeed: Float = 0.0F,
    @JsonName("isActive")
    var isActive: Boolean = false,
    @JsonName("isShowingOnMap")
    var isShowingOnMap: Boolean = false,
    @JsonName("tripPoints")
    var tripPoints: MutableList<LABTripPoint> = mutableListOf()
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable primaryId goes out as a 0/1 presence marker, followed by the long only when
        // present, so a reader must check the marker first; null writes just 0.
        when (primaryId == null) {
            true -> dest.writeInt(0)
            false -> {
                dest.writeInt(1)
                dest.writeLong(primaryId!!)
            }
        }

        dest.writeInt(synchronized)
        dest.writeString(tripId)
        dest.writeInt(id)
        dest.writeLong(timeElapsed)
        dest.writeFloat(distance)
        dest.writeFloat(averageSpeed)
        dest.writeFloat(maxSpeed)
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isShowingOnMap) 1 else 0)
        // The size comes before the points so a reader knows how many follow; an empty list writes
        // only 0.
        dest.writeInt(tripPoints.size)
        tripPoints.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LABQuickTrip> =
            CoordinatesDisplayFormatFlowCollector<LABQuickTrip>(4)
    }
}
