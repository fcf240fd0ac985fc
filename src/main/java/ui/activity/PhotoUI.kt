/*
 * Pairs a photo's remote URL with its local URI; either may be null.
 */
package ui.activity

import android.net.Uri

data class PhotoUI(
    val photoUrl: String?,
    val localPhotoUri: Uri?
)
