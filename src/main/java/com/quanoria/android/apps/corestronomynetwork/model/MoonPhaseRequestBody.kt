/*
 * Top-level JSON body for getMoonPhase, nesting style, observer and view under Gson-named keys;
 * format defaults to "png", so only the three nested objects must be passed.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoonPhaseRequestBody(

    @SerializedName("format")
    var format: String = "png",

    @SerializedName("style")
    var style: MoonPhaseRequestStyle,

    @SerializedName("observer")
    var observer: MoonPhaseRequestObserver,

    @SerializedName("view")
    var view: MoonPhaseRequestView,

) : Serializable {

    /**
     * An empty companion still lets extension functions be declared on
     * MoonPhaseRequestBody.Companion.
     */
    companion object

}
