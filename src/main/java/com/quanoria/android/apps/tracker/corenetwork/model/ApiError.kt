/*
 * Holds an API error body that Gson fills from the code, description and message keys.
 */
package com.quanoria.android.apps.tracker.corenetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
@Keep
data class ApiError(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("message")
    val message: String?
)
