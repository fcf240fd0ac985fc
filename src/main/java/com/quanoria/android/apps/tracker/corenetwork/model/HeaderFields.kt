/*
 * Names the Authorization header and its Bearer scheme word.
 */
package com.quanoria.android.apps.tracker.corenetwork.model

import androidx.annotation.Keep

@Keep
object HeaderFields {
    const val AUTHORIZATION = "Authorization"
    const val BEARER = "Bearer"
}
