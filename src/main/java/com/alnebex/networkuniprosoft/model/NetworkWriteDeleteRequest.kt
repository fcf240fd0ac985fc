/*
 * Pairs a required token string with a required app string.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkWriteDeleteRequest(
    @field:JsonField("token") val token: String,
    @field:JsonField("app") val app: String
)
