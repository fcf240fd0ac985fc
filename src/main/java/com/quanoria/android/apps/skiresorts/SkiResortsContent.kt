/*
 * Returns a composable lambda that places OfflineMapContent in a full-size Box, passing every
 * argument through unchanged and adding a fill-size modifier.
 */
package com.quanoria.android.apps.skiresorts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.datamap.offline.DownloadState
import com.quanoria.android.apps.skiresorts.model.SkiResortPlaceUI

fun SkiResortsContent(
    offlineMapsManager: DownloadState,
    selectedResort: SkiResortPlaceUI?,
    resorts: List<SkiResortPlaceUI>,
    isLoading: Boolean,
    onClear: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSelected: (SkiResortPlaceUI) -> Unit,
    onCancel: () -> Unit,
    onCompleted: () -> Unit,
    navController: t_2
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // Arguments are positional, so their order must match OfflineMapContent's parameters.
        // onClear, onCancel and onCompleted share one type, so swapping them would still compile.
        OfflineMapContent(
            offlineMapsManager,
            selectedResort,
            resorts,
            isLoading,
            onClear,
            onSearchTextChanged,
            onSelected,
            onCancel,
            onCompleted,
            navController,
            Modifier.fillMaxSize()
        )
    }
}
