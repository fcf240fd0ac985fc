/*
 * Wraps a single URL string, tagged with the key file rather than url.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class FileUploadApi (
    @b_2("file")
    val url: String
)
