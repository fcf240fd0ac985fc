/*
 * An app entry that checks its fields when built and can travel through a Parcel. A blank string,
 * or a rating outside 1 to 5, throws IllegalArgumentException. This also happens when an entry is
 * rebuilt from a parcel, because that goes through the same constructor.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.os.Parcel
import android.os.Parcelable

data class AppInfo(val domain: String, val imageUrl: String, val name: String, val description: String, val rating: Double?) : Parcelable
{
    init
    {
        if(domain.isBlank())
        {
            throw IllegalArgumentException("Domain cannot be blank")
        }
        if(imageUrl.isBlank())
        {
            throw IllegalArgumentException("ImageUrl cannot be blank")
        }
        if(name.isBlank())
        {
            throw IllegalArgumentException("Name cannot be blank")
        }
        if(description.isBlank())
        {
            throw IllegalArgumentException("Description cannot be blank")
        }
        // A null rating means no rating. The bounds are inclusive, so 1.0 and 5.0 pass and 0.5
        // fails.
        if(rating != null && rating !in 1.0..5.0)
        {
            throw IllegalArgumentException("Rating has to be between 1 and 5")
        }
    }
    
    
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(domain)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(description)
        // A 0 or 1 int flag is written before the optional double, so the reader knows whether a
        // double follows.
        if(rating == null)
        {
            dest.writeInt(0)
        }
        else
        {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
    }
    
    
    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<AppInfo> = object : Parcelable.Creator<AppInfo>
        {
            // Reads fields in exactly the order writeToParcel wrote them; !! throws
            // NullPointerException if a string comes back null.
            override fun createFromParcel(parcel: Parcel): AppInfo =
                AppInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, if(parcel.readInt() == 0) null else parcel.readDouble())
            
            override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
        }
    }
}
