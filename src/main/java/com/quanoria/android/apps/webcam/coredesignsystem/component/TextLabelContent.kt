package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import model.ActivityData

/**
 * Content for the signed-in user's [ActivityData]: a row with the user's name for [kind] 0 (spaced
 * 6) and any kind above 6 (spaced 4), the user's 32dp photo for kinds 1 to 6.
 */
@Composable
fun TextLabelContent(data: ActivityData?, kind: Int) {
    when (kind) {
        in 1..6 -> TextLabelContent.userPhoto(data?.photo, Modifier.size(32.dp))
        // Negative kinds and kinds above 6 get the 4dp label row.
        else -> Row(
            horizontalArrangement = Arrangement.spacedBy(if (kind == 0) 6.dp else 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null data or a null name shows an empty string.
            TextLabelContent.label(data?.name ?: "", null)
        }
    }
}

object TextLabelContent {
    /** One line of label text; a null [modifier] is the plain one. */
    @Composable
    fun label(text: String, modifier: Modifier?) {
        Text(text = text, modifier = modifier ?: Modifier, style = MaterialTheme.typography.titleSmall, maxLines = 1)
    }

    /** The user's photo in a circle; without a photo, or while it loads, the account icon. */
    @Composable
    fun userPhoto(photo: String?, modifier: Modifier) {
        if (photo == null) {
            Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = null, modifier = modifier)
        } else {
            val placeholder = rememberVectorPainter(Icons.Filled.AccountCircle)
            AsyncImage(
                model = photo,
                contentDescription = null,
                modifier = modifier.clip(CircleShape),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
