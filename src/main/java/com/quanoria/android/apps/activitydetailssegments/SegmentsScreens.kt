/*
 * Renders the segments screen from SegmentsState. segmentsScreen gets SegmentsViewModel through
 * Hilt, collects its uiState and hands each value to segmentsScaffold. segmentsScaffold draws the
 * top bar and, for content, a lazy list of segment cards. Tapping a card passes the segment's id
 * and timestamp to the optional settings adapter. segmentList separately lays out DataItemUI tiles
 * in a grid.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComposableGrid
import com.quanoria.android.apps.webcam.coredesignsystem.component.ContentCard
import effects.ScreenLifecycleEffect
import segment.GeoStatusState
import app.tripdata.DataItemUI
import com.quanoria.android.apps.activitydetails.DataItemTile

@Composable
fun segmentsScreen(
    onBack: () -> Unit,
    user: SettingsCallbackAdapter?,
    modifier: Modifier = Modifier,
    viewModel: SegmentsViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection follows the lifecycle, and reading through the delegate makes each new state
    // value recompose the scaffold below.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    segmentsScaffold(
        state = state,
        user = user,
        onBack = onBack,
        modifier = modifier,
    )
    // Callback is recreated only when the lifecycle owner changes
    val onLifecycleEvent = remember(lifecycleOwner) { { _: Any?, _: Any? -> } }
    ScreenLifecycleEffect(onLifecycleEvent)
}

@Composable
fun segmentsScaffold(
    state: SegmentsState,
    user: SettingsCallbackAdapter?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = { SegmentsTopBar(state = state, onBack = onBack) },
    ) { padding ->
        Column(modifier.fillMaxSize().padding(padding)) {
            // Content shows the list, an error shows only a zero-height spacer under the top bar,
            // and any other SegmentsState leaves the column empty.
            when (state) {
                is SegmentsContent -> segmentLazyList(
                    data = state.data,
                    onClick = { user?.invoke(it.id, it.timestamp) },
                )
                is SegmentsError -> Spacer(Modifier.height(0.dp))
                else -> Unit
            }
        }
    }
}

@Composable
fun segmentLazyList(
    data: List<GeoStatusState>,
    onClick: (GeoStatusState) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // No key is given, so items are identified by their position in data.
        items(data) { stream ->
            segmentItem(
                data = stream,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun segmentItem(
    data: GeoStatusState,
    onClick: (GeoStatusState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column {
        ContentCard(
            { SegmentSummary(data) },
            Modifier
                .fillMaxSize()
                .clickable { onClick(data) },
        )
        // Only items with hasSpacing get a 12dp gap below their card.
        if (data.hasSpacing) {
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Each DataItemUI is wrapped in a DataItemTile lambda so ComposableGrid receives plain composable
 * content, rebuilt from the list on every recomposition.
 */
@Composable
fun segmentList(list: ArrayList<DataItemUI>, modifier: Modifier = Modifier) {
    // Three items per row
    ComposableGrid(
        list.map { item -> @Composable { DataItemTile(item) } },
        3,
        modifier,
    )
}
