/*
 * Renders one photo-gallery row of a lazy list by taking the item at the index, casting it to
 * PhotoUI and showing a thumbnail whose click goes to an AdStateUpdater sharing showImage.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.activities.AdStateUpdater
import ui.activity.PhotoUI

class PhotoListItemContent(
    private val items: List<*>,
    private val showImage: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Photo gallery
        val item = items.get(index)
        val imageModifier = Modifier.g(196.dp)
        // remember keeps one handler across recompositions, and an item that is not a PhotoUI
        // throws ClassCastException.
        PhotoThumbnail(
            photo = item as PhotoUI,
            onClick = remember { AdStateUpdater(2, showImage) },
            imageModifier
        )
    }

}
