/*
 * Holds a user profile with a required Long id and eight nullable fields; birthday is plain text
 * under "birth_date", while height and weight are Floats with no unit given.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkUser(
    @field:JsonField("id") val id: Long,
    @field:JsonField("name") val name: String?,
    @field:JsonField("surname") val surname: String?,
    @field:JsonField("email") val email: String?,
    @field:JsonField("gender") val gender: String?,
    @field:JsonField("birth_date") val birthday: String?,
    @field:JsonField("photoUrl") val photoUrl: String?,
    @field:JsonField("height") val height: Float?,
    @field:JsonField("weight") val weight: Float?,
)
