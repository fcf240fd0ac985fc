/*
 * One Parcelable.Creator class serves two record types, chosen by the kind number given at
 * construction. createFromParcel reads fields one by one in a fixed sequence, then builds the
 * record; lists go through readList with each element type's creator. The trip case also reads its
 * quick trips through LABQuickTrip.CREATOR and ends with TripState's creator, so every reader here
 * must stay in step with its writer. An unknown kind throws IllegalArgumentException.
 */
package common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zalrovia.legacylabtrip.LABQuickTrip
import com.zalrovia.legacylabtrip.LABTrip
import com.zalrovia.legacylabtrip.LABTripPoint
import com.zalrovia.legacylabtrip.LABWaypoint
import com.zalrovia.legacylabtrip.TripState

/**
 * The parcel readers of the watch trips: [kind] 4 reads a LABQuickTrip, 5 a LABTrip, each in the
 * order its writeToParcel writes (the same readers as the merged app/parcel/MultiParcelCreator's
 * kinds 4 and 5).
 */
@Suppress("UNCHECKED_CAST")
class CoordinatesDisplayFormatFlowCollector<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * The result is cast unchecked to T, so a creator built for a type that doesn't match its kind
     * fails only where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        4 -> {
            // A nullable value is written as a presence int and then the value.
            val primaryId = if (parcel.readInt() == 0) null else parcel.readLong()
            // synchronized stays a raw int, while the next two flags become Booleans by comparing
            // with zero.
            val synchronized = parcel.readInt()
            val tripId = parcel.readString()
            val id = parcel.readInt()
            val timeElapsed = parcel.readLong()
            val distance = parcel.readFloat()
            val averageSpeed = parcel.readFloat()
            val maxSpeed = parcel.readFloat()
            val isActive = parcel.readInt() != 0
            val isShowingOnMap = parcel.readInt() != 0
            val points = readList(parcel, parcelableCreator<LABTripPoint>())
            // tripId!! throws NullPointerException if a null string was written; primaryId alone
            // stays nullable.
            LABQuickTrip(primaryId, synchronized, tripId!!, id, timeElapsed, distance, averageSpeed, maxSpeed, isActive, isShowingOnMap, points)
        }
        5 -> {
            // The values have no ids: each read matches the writer's order and type.
            val tripId = parcel.readString()
            // fromWatch, inProgress and synchronized stay ints, not Booleans.
            val fromWatch = parcel.readInt()
            val inProgress = parcel.readInt()
            val synchronized = parcel.readInt()
            val name = parcel.readString()
            val date = parcel.readLong()
            val modifyTime = parcel.readLong()
            val activityType = parcel.readInt()
            val timeElapsed = parcel.readLong()
            val downhillTimeElapsed = parcel.readLong()
            val uphillTimeElapsed = parcel.readLong()
            val restTimeElapsed = parcel.readLong()
            val totalDistance = parcel.readFloat()
            val uphillDistance = parcel.readFloat()
            val downhillDistance = parcel.readFloat()
            val caloriesBurned = parcel.readFloat()
            val averageSpeed = parcel.readFloat()
            val maxSpeed = parcel.readFloat()
            val pace = parcel.readFloat()
            // createByteArray returns null when the stored length is -1.
            val previewImage = parcel.createByteArray()
            val slope = parcel.readFloat()
            val rides = parcel.readInt()
            val lifts = parcel.readInt()
            val lowestElevation = parcel.readFloat()
            val highestElevation = parcel.readFloat()
            // The three lists come in a fixed order: quick trips, points, waypoints. A wrong order
            // misreads every value after it.
            val quickTrips = readList(parcel, LABQuickTrip.CREATOR)
            val points = readList(parcel, parcelableCreator<LABTripPoint>())
            val waypoints = readList(parcel, parcelableCreator<LABWaypoint>())
            // The trip state is the last value written.
            LABTrip(tripId!!, fromWatch, inProgress, synchronized, name!!, date, modifyTime, activityType, timeElapsed, downhillTimeElapsed, uphillTimeElapsed, restTimeElapsed, totalDistance, uphillDistance, downhillDistance, caloriesBurned, averageSpeed, maxSpeed, pace, previewImage, slope, rides, lifts, lowestElevation, highestElevation, quickTrips, points, waypoints, TripState.CREATOR.createFromParcel(parcel))
        }
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    /**
     * Any kind but 4, unknown ones included, gives a LABTrip array, whereas createFromParcel
     * throws for unknown kinds.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        4 -> arrayOfNulls<LABQuickTrip>(size)
        else -> arrayOfNulls<LABTrip>(size)
    } as Array<T?>

    /** A list written as its count followed by that many entries. */
    private fun <E> readList(parcel: Parcel, creator: Parcelable.Creator<E>): MutableList<E> {
        // The count comes first: 3 means three creator calls, 0 gives an empty list, and a
        // negative count makes ArrayList throw IllegalArgumentException.
        val count = parcel.readInt()
        val list = ArrayList<E>(count)
        repeat(count) { list.add(creator.createFromParcel(parcel)) }
        return list
    }
}
