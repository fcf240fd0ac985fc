/*
 * Carries a Garmin user id under "garmin_user_id"; the type allows null.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkGarminUser(
    @field:JsonField("garmin_user_id") val garminUserId: String?
)
