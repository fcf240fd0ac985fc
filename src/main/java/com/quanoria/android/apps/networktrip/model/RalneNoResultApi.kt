/*
 * Holds a list of RalneNoApi results plus a nullable next string.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class RalneNoResultApi(
    @b_2("next")
    val next: String?,
    @b_2("results")
    val results: List<RalneNoApi>
)
