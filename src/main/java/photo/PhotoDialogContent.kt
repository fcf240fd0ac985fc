/*
 * Shows a marker's photo at full width, scaled to fit without cropping, loaded asynchronously
 * through Coil with no accessibility description.
 */
package photo

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.io.File
import ui.map.PhotoMarkerUI

/**
 * The photo of a map marker, from the file on the device when there is one, else from its upload
 * address. A tap clears [state], which closes the dialog.
 */
@Composable
fun PhotoDialogContent(photo: PhotoMarkerUI, context: Context, state: MutableState<PhotoMarkerUI?>) {
    // The source depends only on localFilePath being non-null, not on the file existing. A marker
    // with both a path and a photoUrl always loads the File, and photoUrl is used only when the
    // path is null.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(photo.localFilePath?.let { File(it) } ?: photo.photoUrl)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { state.value = null },
        contentScale = ContentScale.Fit,
    )
}
