/*
 * Hands a content URI to another app through the system chooser.
 */
package com.quanoria.android.apps.activities

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the share sheet for an exported file. */
class ShareHelper(private val context: Context) {

    /** The file goes as a stream with read permission granted to the app that takes it. */
    fun share(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK allows starting from a non-Activity context, such as the application.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
