/*
 * Draws a tappable Mapbox logo and info icon in a corner of a map box. Tapping them shows an
 * attribution dialog whose entries open links through the view model's ShareDataSource.
 * AttributionButton holds the only open flag, a remembered Boolean, and passes it to
 * AttributionDialog as visible. Choosing a link opens it and clears the flag. OK clears the flag
 * without opening anything.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalravia.featuremap.R

/**
 * Must be called inside a Box so align works; for example, TOP_END places the row at
 * Alignment.TopEnd.
 */
@Composable
fun BoxScope.AttributionButton(
    placement: MapboxAnnotationPlacement,
    modifier: Modifier,
    viewModel: AttributionViewModel = hiltViewModel()
) {
    val isOpenDialog = remember { mutableStateOf(false) }
    // This when has no else branch, so a new MapboxAnnotationPlacement value will not compile
    // until it is mapped here.
    val alignment = when (placement) {
        MapboxAnnotationPlacement.BOTTOM_START -> Alignment.BottomStart
        MapboxAnnotationPlacement.TOP_END -> Alignment.TopEnd
    }
    // The whole row is the click target, so a tap on either icon or the 4 dp gap between them
    // opens the dialog.
    Row(
        modifier = modifier
            .align(alignment)
            .clickable { isOpenDialog.value = true },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.mapbox_logo),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        Image(
            painter = painterResource(id = R.drawable.mapbox_info),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
    }
    // Runs on every composition, and the dialog returns early while the flag is false.
    AttributionDialog(
        visible = isOpenDialog.value,
        onOpenUrl = { url ->
            viewModel.uiShareRepository.openUrl(url)
            isOpenDialog.value = false
        },
        onDismiss = { isOpenDialog.value = false }
    )
}

@Composable
fun AttributionDialog(
    visible: Boolean,
    onOpenUrl: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Returning before AlertDialog takes the dialog out of composition, which is how the caller
    // hides it.
    if (!visible) return

    // onDismissRequest is empty, so a back press or an outside tap leaves the dialog open; only OK
    // or a link entry closes it.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                // Uses the platform OK string, so it follows the device language without an app
                // resource.
                Text(stringResource(android.R.string.ok))
            }
        },
        title = { Text("Attribution") },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each entry fills the width and pads 6 dp inside its clickable area, so the tap
                // target is larger than the text.
                Text(
                    "© Mapbox",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpenUrl("https://www.mapbox.com/about/maps/") }
                        .padding(6.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    "© OpenStreetMap",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpenUrl("https://www.openstreetmap.org/copyright") }
                        .padding(6.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    "Improve this map",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOpenUrl("https://www.mapbox.com/map-feedback/") }
                        .padding(6.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    )
}
