/*
 * Holds a feature's title, description and Icon, and rejects blank text at construction.
 * writeToParcel writes both strings, then lets Icon write itself; CREATOR reads them back in that
 * same order, so the two sides must change together.
 */
package com.quanoria.android.apps.billing.lib.android.model.data

import android.os.Parcel
import android.os.Parcelable

public data class MFeature(
    public val title: String,
    public val description: String,
    public val icon: Icon,
) : Parcelable {
    init {
        require(title.isNotBlank()) { "title cannot be blank" }
        require(description.isNotBlank()) { "description cannot be blank" }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        icon.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MFeature> = object : Parcelable.Creator<MFeature> {
            // A null string from the parcel fails requireNotNull before the blank checks run, and
            // the icon is re-validated as a drawable.
            override fun createFromParcel(source: Parcel): MFeature = MFeature(
                requireNotNull(source.readString()),
                requireNotNull(source.readString()),
                Icon.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int): Array<MFeature?> = arrayOfNulls(size)
        }
    }
}
