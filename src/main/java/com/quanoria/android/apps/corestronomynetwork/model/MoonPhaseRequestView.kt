/*
 * View block of the request, defaulting to "landscape-simple" and "south-up"; both are unchecked
 * strings passed straight into the JSON.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoonPhaseRequestView(

    @SerializedName("type")
    var type: String = "landscape-simple",

    @SerializedName("orientation")
    var orientation: String = "south-up",

    ) : Serializable {

}
