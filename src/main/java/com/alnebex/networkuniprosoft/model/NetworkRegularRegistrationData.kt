/*
 * Holds seven registration strings; only surname is nullable, so every other value must be
 * supplied at construction.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
data class NetworkRegularRegistrationData(
    @field:JsonField("application_type") val applicationType: String,
    @field:JsonField("name") val name: String,
    @field:JsonField("surname") val surname: String?,
    @field:JsonField("email") val email: String,
    @field:JsonField("username") val username: String,
    @field:JsonField("password") val password: String,
    @field:JsonField("c_password") val cPassword: String
)
