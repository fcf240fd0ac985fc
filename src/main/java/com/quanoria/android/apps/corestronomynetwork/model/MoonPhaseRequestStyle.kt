/*
 * Style block of the request where every field has a default, so MoonPhaseRequestStyle() sends a
 * default moon on a red starry background with white heading and text; values are unchecked
 * strings.
 */
package com.quanoria.android.apps.corestronomynetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MoonPhaseRequestStyle(

    @SerializedName("moonStyle")
    var moonStyle: String = "default",

    @SerializedName("backgroundStyle")
    var backgroundStyle: String = "stars",

    @SerializedName("backgroundColor")
    var backgroundColor: String = "red",

    @SerializedName("headingColor")
    var headingColor: String = "white",

    @SerializedName("textColor")
    var textColor: String = "white",

    ) : Serializable {

}
