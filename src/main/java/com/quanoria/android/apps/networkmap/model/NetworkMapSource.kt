/*
 * Map source entry of id, url and priority; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.quanoria.android.apps.networkmap.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class NetworkMapSource(
    @b_2("id") val id: Long,
    @b_2("url") val url: String,
    @b_2("priority") val priority: Int
)
