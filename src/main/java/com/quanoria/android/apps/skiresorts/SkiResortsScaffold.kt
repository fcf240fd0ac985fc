/*
 * Builds the padded body for a scaffold-style screen. The returned lambda takes the inner padding,
 * applies it to a Box, and fills that Box with the ski resort content inside a ContentFrame.
 */
package com.quanoria.android.apps.skiresorts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.datamap.offline.DownloadState
import com.quanoria.android.apps.skiresorts.model.SkiResortPlaceUI
import components.ContentFrame

/**
 * Only the top padding is applied, yet consumeWindowInsets consumes all of innerPadding, so the
 * content below does not add the bottom or side insets itself.
 */
fun SkiResortsScaffold(
    modifier: Modifier,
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
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        // SkiResortsContent builds the content lambda each time this body composes, and
        // ContentFrame receives it as its first argument.
        ContentFrame(
            SkiResortsContent(
                offlineMapsManager,
                selectedResort,
                resorts,
                isLoading,
                onClear,
                onSearchTextChanged,
                onSelected,
                onCancel,
                onCompleted,
                navController
            ),
            null
        )
    }
}
