/*
 * Pairs a trip id with a required, non-null name.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class TripNamePatchApi(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
)
