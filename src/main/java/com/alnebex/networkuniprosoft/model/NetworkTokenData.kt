/*
 * Wraps a single non-null token string, tagged with the "token" key.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkTokenData(
    @field:JsonField("token") val token: String
)
