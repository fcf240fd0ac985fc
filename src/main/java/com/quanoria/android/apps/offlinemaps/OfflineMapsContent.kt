package com.quanoria.android.apps.offlinemaps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import app.offlinemap.OfflineMapUI
import com.quanoria.android.apps.map.mapLambda
import java.util.ArrayList

@Composable
internal fun OfflineMapsContent(items: ArrayList<OfflineMapUI>) {
    Box(
        modifier = Modifier.clipToBounds(),
    ) {
        // Only the first selected item is used; with none selected, or an empty list, the map gets
        // a null offline map.
        val selected = items.find { it.isSelected }?.box
        // The sibling Box declared after this is drawn on top of the map, so the map never
        // receives gestures.
        mapLambda(
            Modifier.clipToBounds(),
            false,
            false,
            {},
            userLocation = null,
            offlineMap = selected,
        )

        // Consumes touches on the map preview without a click indication.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        )
    }
}
