/*
 * Bundles email, username, password and c_password as four required strings, each tagged with its
 * JsonField key.
 */
package com.alnebex.networkuniprosoft.model

import json.JsonField
import androidx.annotation.Keep

@Keep
data class NetworkLoginData(
    @field:JsonField("email") val email: String,
    @field:JsonField("username") val username: String,
    @field:JsonField("password") val password: String,
    @field:JsonField("c_password") val cPassword: String
)
