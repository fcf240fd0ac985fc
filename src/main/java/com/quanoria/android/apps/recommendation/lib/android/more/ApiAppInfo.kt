/*
 * Serializable recommendation entry as decoded from the API, with every field nullable.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAppInfo(
    val domain: String?,
    val imageUrl: String?,
    val name: String?,
    val description: String?,
    val rating: String?,
)
