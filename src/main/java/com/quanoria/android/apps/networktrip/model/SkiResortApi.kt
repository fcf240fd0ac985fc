/*
 * Holds one ski resort record: an integer id, latitude and longitude as doubles, and a nullable
 * name, url and download url.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class SkiResortApi(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String?,
    @b_2("url")
    val url: String?,
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double,
    @b_2("download_url")
    val downloadUrl: String?,
)
