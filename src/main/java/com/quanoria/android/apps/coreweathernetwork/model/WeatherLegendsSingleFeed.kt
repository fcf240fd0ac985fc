/*
 * Holds a single legend description string, tagged by b_2 with the key desc_en.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import B8.b_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WeatherLegendsSingleFeed(@field:b_2(value = "desc_en") val descEn: String) :
    Serializable
