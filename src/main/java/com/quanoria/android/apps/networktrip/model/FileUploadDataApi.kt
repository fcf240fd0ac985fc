/*
 * Wraps one string payload under the key data.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class FileUploadDataApi (
    @b_2("data")
    val data: String
)
