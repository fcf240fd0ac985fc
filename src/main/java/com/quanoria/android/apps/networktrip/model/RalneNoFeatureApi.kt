/*
 * Pairs a numeric id with a title; RalneNoApi holds lists of these.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class RalneNoFeatureApi(
    @b_2("id")
    val id: Long,
    @b_2("title")
    val title: String
)
