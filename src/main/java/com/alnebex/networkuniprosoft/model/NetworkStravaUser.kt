/*
 * Carries a Strava user id under "strava_user_id"; the type allows null.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkStravaUser(
    @field:JsonField("strava_user_id") val stravaUserId: String?
)
