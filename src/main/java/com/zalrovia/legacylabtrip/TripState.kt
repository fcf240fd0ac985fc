/*
 * Parcels itself by hand as its constant's name, so reading matches by name rather than by
 * position.
 */
package com.zalrovia.legacylabtrip

import android.os.Parcel
import android.os.Parcelable

/**
 * The state of a watch trip (LABTrip.tripState), the phone's trip states by name; parcelled as its
 * name, the last value of a LABTrip parcel.
 */
enum class TripState : Parcelable {
    ACTIVE, PAUSED, AUTOPAUSED, HISTORY;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripState> = object : Parcelable.Creator<TripState> {
            // Renaming a constant breaks old parcels: valueOf throws IllegalArgumentException on
            // an unknown name, and !! throws on a null string.
            override fun createFromParcel(parcel: Parcel): TripState = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TripState?> = arrayOfNulls(size)
        }
    }
}
