/*
 * Draws an endless, snapping wheel of text rows and keeps the label of its middle row in a
 * TextInputState. TextPicker sets the start position and row height, and starts a collector for
 * the selection. collectPickerSelection watches the list state, maps the result to labels with
 * visibleItemsMiddle and items, and writes each change to state.text.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.quanoria.android.apps.intro.LazyItemCountAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * distinctUntilChanged writes state.text only when the mapped label differs from the last one.
 */
private suspend fun collectPickerSelection(
    listState: LazyListState,
    visibleItemsMiddle: Int,
    items: List<String>,
    state: TextInputState,
) {
        (
            MappedItemFlow(
                snapshotFlow(LazyItemCountAction(listState, 1)),
                visibleItemsMiddle,
                items,
            )
        ).distinctUntilChanged().collect(FlowCollector { state.text.value = it })
}

/**
 * A wheel of [items] showing [visibleItemsCount] rows, endless both ways, that snaps to a row; the
 * middle row is the picked one and its label is kept in [state]'s text. [startIndex] is picked
 * first; two dividers frame the middle row.
 */
@Composable
fun TextPicker(
    items: List<String>,
    state: TextInputState,
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    visibleItemsCount: Int = 3,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    dividerColor: Color = LocalContentColor.current,
) {
    // An empty list shows nothing; without this check, every index % items.size below would divide
    // by zero.
    if (items.isEmpty()) return
    // Three visible rows give 1 and five give 2; an even count such as 4 gives 2, the lower of the
    // two centre rows.
    val visibleItemsMiddle = visibleItemsCount / 2
    // The wheel is a very long list that starts near its middle on a row showing items[startIndex].
    val rowCount = Int.MAX_VALUE
    // Rounding rowCount / 2 down to a multiple of items.size lands on a row showing items[0].
    // Subtracting visibleItemsMiddle puts that row in the middle slot, and startIndex shifts it
    // along. For example, four items, three visible rows and startIndex 2 give 1073741823 - 3 - 1
    // + 2 = 1073741821, and the middle row 1073741822 shows items[2].
    val listStartIndex = rowCount / 2 - (rowCount / 2) % items.size - visibleItemsMiddle + startIndex
    // The initial index only takes effect the first time the state is remembered.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = listStartIndex)
    // The row height stays 0 until a row is measured, so the list starts 0 high; the first
    // measurement recomposes it to full height.
    val rowHeightPx = remember { mutableIntStateOf(0) }
    val rowHeight = with(LocalDensity.current) { rowHeightPx.intValue.toDp() }
    // Collection runs while TextPicker stays composed and restarts when listState or items change.
    LaunchedEffect(listState, items) { collectPickerSelection(listState, visibleItemsMiddle, items, state) }
    Box(modifier) {
        LazyColumn(
            Modifier.fillMaxWidth().height(rowHeight * visibleItemsCount),
            listState,
            flingBehavior = rememberSnapFlingBehavior(listState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every measured row writes its height into rowHeightPx, so the latest measurement
            // sets the wheel's height.
            items(rowCount) { index ->
                Text(
                    items[index % items.size],
                    Modifier.onSizeChanged { rowHeightPx.intValue = it.height }.then(textModifier),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle,
                )
            }
        }
        // With 40 dp rows and three visible rows, this divider sits at 40 dp, the top of the
        // middle row, and the next one at 80 dp, its bottom.
        HorizontalDivider(Modifier.offset(y = rowHeight * visibleItemsMiddle), color = dividerColor)
        HorizontalDivider(Modifier.offset(y = rowHeight * (visibleItemsMiddle + 1)), color = dividerColor)
    }
}
