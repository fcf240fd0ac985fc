/*
 * Response wrapper that Gson fills from the JSON "data" key, which holds NetworkMoonPhaseData.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NetworkMoonPhase(

    @SerializedName("data")
    var data: NetworkMoonPhaseData,

    ) : Serializable {

}
