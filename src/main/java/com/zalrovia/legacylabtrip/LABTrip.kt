package com.zalrovia.legacylabtrip

import serialization.SerializedName
import common.CoordinatesDisplayFormatFlowCollector
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * LABTrip - Data class for a trip with all its data
 */
data class LABTrip(
    @SerializedName("tripId")
    var tripId: String = "",

    /**
     * Was the trip created from the watch?
     */
    @SerializedName("fromWatch")
    var fromWatch: Int = 0,

    /**
     * Is the trip still in progress?
     */
    @SerializedName("inProgress")
    var inProgress: Int = 0,

    /**
     * Is the trip synchronized?
     */
    @SerializedName("synchronized")
    var synchronized: Int = 0,

    /**
     * Trip name
     */
    @SerializedName("name")
    var name: String = "",

    /**
     * Date to display for trip
     */
    @SerializedName("date")
    var date: Long = 0L,

    /**
     * Time the trip was last modified
     */
    @SerializedName("modifyTime")
    var modifyTime: Long = 0L,

    /**
     * Int value corresponding to the types of activities we can record
     */
    @SerializedName("activityType")
    var activityType: Int = 0,

    /**
     * Time elapsed
     */
    @SerializedName("timeElapsed")
    var timeElapsed: Long = 0L,

    /**
     * Time elapsed while in a downhill state
     */
    @SerializedName("downhillTimeElapsed")
    var downhillTimeElapsed: Long = 0L,

    /**
     * Time elapsed while in an uphill state
     */
    @SerializedName("uphillTimeElapsed")
    var uphillTimeElapsed: Long = 0L,

    /**
     * Time elapsed while in a Rest state
     */
    @SerializedName("restTimeElapsed")
    var restTimeElapsed: Long = 0L,

    @SerializedName("totalDistance")
    var totalDistance: Float = 0f,

    @SerializedName("uphillDistance")
    var uphillDistance: Float = 0f,

    @SerializedName("downhillDistance")
    var downhillDistance: Float = 0f,

    /**
     * Calories burned on this trip
     */
    @SerializedName("caloriesBurned")
    var caloriesBurned: Float = 0f,

    /**
     * Average speed over the trip
     */
    @SerializedName("averageSpeed")
    var averageSpeed: Float = 0f,

    /**
     * Maximum speed encountered on this trip
     */
    @SerializedName("maxSpeed")
    var maxSpeed: Float = 0f,

    /**
     * Average pace over the trip
     */
    @SerializedName("pace")
    var pace: Float = 0f,

    /**
     * Preview image of this trip
     */
    @SerializedName("previewImage")
    var previewImage: ByteArray? = null,

    /**
     * Slope of trip
     */
    @SerializedName("slope")
    var slope: Float = 0f,

    /**
     * Number of rides
     */
    @SerializedName("rides")
    var rides: Int = 0,

    /**
     * Number of lifts
     */
    @SerializedName("lifts")
    var lifts: Int = 0,

    /**
     * Lowest point on the trip. -9999 means not set
     */
    @SerializedName("lowestElevation")
    var lowestElevation: Float = -9999f,

    /**
     * Highest point on the trip. -9999 means not set
     */
    @SerializedName("highestElevation")
    var highestElevation: Float = -9999f,

    /**
     * Quick trips of this trip
     */
    @SerializedName("quickTrips")
    var quickTrips: MutableList<LABQuickTrip> = ArrayList(),

    @SerializedName("tripPoints")
    var tripPoints: MutableList<LABTripPoint> = ArrayList(),

    @SerializedName("waypoints")
    var waypoints: MutableList<LABWaypoint> = ArrayList(),

    @SerializedName("tripState")
    var tripState: TripState
) : Parcelable, Serializable {

    // No file descriptors are written, so there are no special contents to report.
    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the wire format: a reader must read the same types in exactly this
    // sequence, or every later value is misread. Adding or reordering a property means changing
    // both sides together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripId)
        dest.writeInt(fromWatch)
        dest.writeInt(inProgress)
        dest.writeInt(synchronized)
        dest.writeString(name)
        dest.writeLong(date)
        dest.writeLong(modifyTime)
        dest.writeInt(activityType)
        dest.writeLong(timeElapsed)
        dest.writeLong(downhillTimeElapsed)
        dest.writeLong(uphillTimeElapsed)
        dest.writeLong(restTimeElapsed)
        dest.writeFloat(totalDistance)
        dest.writeFloat(uphillDistance)
        dest.writeFloat(downhillDistance)
        dest.writeFloat(caloriesBurned)
        dest.writeFloat(averageSpeed)
        dest.writeFloat(maxSpeed)
        dest.writeFloat(pace)
        // The preview image can be null; writeByteArray records that, so the reader must accept a
        // null array as well as an empty one.
        dest.writeByteArray(previewImage)
        dest.writeFloat(slope)
        dest.writeInt(rides)
        dest.writeInt(lifts)
        // The elevations are written raw, so the -9999 "not set" value crosses the parcel
        // unchanged and the receiver must still treat it as unset.
        dest.writeFloat(lowestElevation)
        dest.writeFloat(highestElevation)
        // Each list is written as its count followed by that many entries, so an empty list costs
        // only the zero count. The reader needs the count to know where the next list starts.
        dest.writeInt(quickTrips.size)
        for (trip in quickTrips)  {
            trip.writeToParcel(dest, flags)
        }
        dest.writeInt(tripPoints.size)
        for (tripPoint in tripPoints)  {
            tripPoint.writeToParcel(dest, flags)
        }
        dest.writeInt(waypoints.size)
        for (waypoint in waypoints)  {
            waypoint.writeToParcel(dest, flags)
        }
        // Written last, after the three length-prefixed lists, so any reader must consume every
        // list entry before reading the trip state.
        tripState.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Fixed version for Java serialization, so Serializable copies written before a change
         * still match; change it only when old data must be rejected.
         */
        @JvmStatic
        val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<LABTrip> = CoordinatesDisplayFormatFlowCollector(5)
    }
}
