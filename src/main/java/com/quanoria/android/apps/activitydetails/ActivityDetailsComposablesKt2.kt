/*
 * Composables here show an activity's name and its photos. PhotoList draws a horizontal row of
 * PhotoThumbnail items and keeps the tapped photo in remembered state. While that state holds a
 * photo, PhotoList shows a full-screen PhotoDialog inside ActionOverlay, and both the dialog's
 * close button and the system back gesture set the state back to null. The thumbnail and the
 * dialog both prefer localPhotoUri over photoUrl, and they emit nothing when both are null.
 */
package com.quanoria.android.apps.activitydetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionBox
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionOverlay
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionTextButton
import icons.AppIcons
import ui.activity.ActivityDetailsUI
import ui.activity.PhotoUI

@Composable
fun ActivityTitle(activity: ActivityDetailsUI, modifier: Modifier = Modifier) {
    // The activity name is passed as the label of a text button wrapped in the shared ActionBox
    // container.
    ActionBox(
        content = {
            ActionTextButton(activity.name, {})
        },
        modifier = modifier,
    )
}

@Composable
fun PhotoDialog(photo: PhotoUI, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // The black full-screen background fills the bars that ContentScale.Fit leaves around images
    // whose aspect ratio differs from the screen's.
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        // A local copy of the photo takes precedence over the remote one.
        if (photo.localPhotoUri != null) {
            AsyncImage(
                model = photo.localPhotoUri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        } else if (photo.photoUrl != null) {
            AsyncImage(
                model = photo.photoUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // The button is declared after the image inside the Box, so it is drawn on top of it,
        // pinned to the top-start corner with 24dp of padding.
        ActionIconButton(
            icon = AppIcons.Close,
            onClick = onDismiss,
            modifier = Modifier.padding(24.dp).size(64.dp).align(Alignment.TopStart),
            enabled = true,
            tint = Color.Gray,
        )
    }
    // While the dialog is in composition, the system back action is routed to onDismiss, so back
    // closes the preview the same way the close button does.
    BackHandler { onDismiss() }
}

@Composable
fun PhotoThumbnail(photo: PhotoUI, onClick: (PhotoUI) -> Unit, modifier: Modifier = Modifier) {
    // When both sources are null, no image is emitted, so the photo takes no space and cannot be
    // tapped.
    if (photo.localPhotoUri != null) {
        AsyncImage(
            model = photo.localPhotoUri,
            contentDescription = null,
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick(photo) },
            contentScale = ContentScale.FillHeight,
        )
    } else if (photo.photoUrl != null) {
        AsyncImage(
            model = photo.photoUrl,
            contentDescription = null,
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick(photo) },
            contentScale = ContentScale.FillHeight,
        )
    }
}


@Composable
fun PhotoList(list: ArrayList<PhotoUI>, modifier: Modifier = Modifier) {
    // The value is remembered across recompositions, and null means no preview is open.
    var selectedPhoto: PhotoUI? by remember { mutableStateOf<PhotoUI?>(null) }
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each thumbnail writes its own photo into selectedPhoto, and that state change recomposes
        // this function so the overlay appears.
        items(list) { photo -> PhotoThumbnail(photo = photo, onClick = { selectedPhoto = it }) }
    }

    // Tapping a thumbnail opens the full-screen preview until it is dismissed.
    val photo = selectedPhoto
    // selectedPhoto is copied into a local val first, because a delegated property cannot be
    // smart-cast to non-null.
    if (photo != null) {
        ActionOverlay {
            // Resetting the selection to null removes the overlay on the next recomposition.
            PhotoDialog(photo = photo, onDismiss = { selectedPhoto = null })
        }
    }
}
