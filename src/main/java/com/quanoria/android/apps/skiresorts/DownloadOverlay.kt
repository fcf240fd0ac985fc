/*
 * Builds the map overlay for the selected ski resort. DownloadOverlay returns a content lambda
 * that shows the resort's bounds on a map, with either a spinner or a download button on top. The
 * button passes the resort to onResortSelected and then sets downloadState. The two composables
 * below supply those controls.
 */
package com.quanoria.android.apps.skiresorts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.telvilor.coreui.R
import ui.map.MapDataUI
import com.quanoria.android.apps.map.OSMMap
import com.quanoria.android.apps.skiresorts.model.SkiResortPlaceUI

/**
 * Nothing is drawn when selectedResort is null.
 */
fun DownloadOverlay(
    selectedResort: SkiResortPlaceUI?,
    resorts: List<SkiResortPlaceUI>,
    onResortSelected: (SkiResortPlaceUI) -> Unit,
    downloadState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (selectedResort != null) {
        Box(modifier = Modifier.clipToBounds()) {
            val place = selectedResort.place
            val mapBounds = place.boundingBox()
            // remember keeps the CameraState and MapDataUI across recompositions, so the map is
            // not handed new ones each time.
            OSMMap(
                remember { CameraState(mapBounds.centerWithDateLine, 12.0) }, remember { MapDataUI() }, null, emptyList(), {},
                Modifier.clipToBounds(), mapBounds, true
            )
            // Blocks touches from reaching the map underneath.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Matches by place.id in the current list, so the downloading flag follows list
                // updates; if nothing matches, the button is shown.
                val current = resorts.firstOrNull { it.place.id == place.id }
                if (current != null && current.isDownloading) {
                    DownloadingIndicator(Modifier.size(72.dp))
                } else {
                    DownloadButton(
                        {
                            // onResortSelected gets selectedResort rather than the matched entry,
                            // and it runs before downloadState becomes true.
                            onResortSelected(selectedResort)
                            downloadState.value = true
                        },
                        Modifier.size(72.dp)
                    )
                }
            }
        }
    }
}

/** The overlay's download button: the rows' round download button, named for reading aloud. */
@Composable
internal fun DownloadButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // stringResource is composable, so the label is read here, because the semantics block cannot
    // call it.
    val label = stringResource(R.string.download)
    // Only a content description is added to the caller's modifier.
    ActionIconButton(onClick, modifier.semantics { contentDescription = label })
}

/** Shown in place of the button while the resort's map downloads. */
@Composable
internal fun DownloadingIndicator(modifier: Modifier = Modifier) {
    // Centres the LoadingIndicator in a box sized by the caller.
    Box(modifier, contentAlignment = Alignment.Center) { LoadingIndicator() }
}
