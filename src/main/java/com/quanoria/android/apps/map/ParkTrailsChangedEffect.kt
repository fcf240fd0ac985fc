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
    // Keyed on the state holder, not its value, so this runs once per holder and does not rerun
    // when the value inside changes.
    LaunchedEffect(mapData) {
        if (showParkResorts) {
            println("======== map park changed")
            onParkTrailsChanged.invoke(mapData.value.parkResorts)
        }
    }

}
