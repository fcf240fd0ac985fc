/*
 * Observer block of the request, with latitude, longitude and date as Gson keys; date is a plain
 * String, and no format is checked here.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoonPhaseRequestObserver(

    @SerializedName("latitude")
    var latitude: Float,

    @SerializedName("longitude")
    var longitude: Float,

    @SerializedName("date")
    var date: String,

    ) : Serializable {

}
