/*
 * Carries the detail text of an API info response.
 */
package com.quanoria.android.apps.tracker.corenetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiInfo(
    @SerializedName("detail")
    val detail: String
)
