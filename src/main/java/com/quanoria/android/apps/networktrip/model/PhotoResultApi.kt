/*
 * Holds the nullable string read from the link key of a JSON reply.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PhotoResultApi(
    @SerializedName("link")
    val url: String?
)
