/*
 * Holds one required callback URL string, tagged with the "callback" key.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkGarminCallbackUrl(
    @field:JsonField("callback") val callbackUrl: String
)
