/*
 * Wraps a resource id and checks, at construction and again when unparceled, that it names a
 * drawable in LifecycleManagerImpl's localized context; that instance must already exist or
 * construction throws. The id crosses a Parcel as one int.
 */
package com.quanoria.android.apps.billing.lib.android.model.data

import android.os.Parcel
import android.os.Parcelable
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl

/**
 * Parcelable reference to a drawable resource.
 */
public data class Icon(
    public val iconId: Int,
) : Parcelable {

    init {
        requireNotNull(LifecycleManagerImpl.instance).localizedContext.resources.run {
            // A non-drawable id fails here with IllegalArgumentException; an id unknown to the
            // resources throws from getResourceTypeName first.
            require(getResourceTypeName(iconId) == "drawable") { "iconId is not drawable id" }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(iconId)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    public companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon = Icon(parcel.readInt())
        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }
}
