/*
 * Inner response payload, holding the imageUrl string read from inside the "data" object.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NetworkMoonPhaseData(

    @SerializedName("imageUrl")
    var imageUrl: String

) : Serializable {

}
