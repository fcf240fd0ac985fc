/*
 * Pairs a required app string with an email string that may be null.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkReadDeleteRequest(
    @field:JsonField("app") val app: String,
    @field:JsonField("email") val email: String?,
)
