package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import ui.map.MapDataUI
import ui.map.ParkResortMapDataUI

@Composable
fun ParkTrailsChangedEffect(
    showParkResorts: Boolean,
    onParkTrailsChanged: (List<ParkResortMapDataUI>) -> Unit,
    mapData: MutableState<MapDataUI>
) {
    // Keyed on the park resorts and the show flag, so this reruns when either of them changes.
    LaunchedEffect(mapData.value.parkResorts, showParkResorts) {
        if (showParkResorts) {
            println("======== map park changed")
            onParkTrailsChanged.invoke(mapData.value.parkResorts)
        }
    }

}
