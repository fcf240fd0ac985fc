package com.zalrovia.legacylabtrip

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A photo of a watch trip point (LABTripPoint.photos), in the parcel order of the point's reader. */
@Parcelize
data class Photo(
    var photoId: String? = null,
    var photoNo: Int = -1,
    var tripId: String? = null,
    var tripPointId: Int? = null,
    @Transient var bitmap: Bitmap? = null,
    var image: ByteArray? = null,
    var localPath: String? = null,
    var photoUrl: String? = null,
    var synchronized: Boolean = false
) : Parcelable, Serializable
