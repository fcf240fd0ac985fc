/*
 * Lays out screen sections. SectionCard is the one card that the other card names forward to, and
 * Grid is the one grid behind the list-named helpers. TabSelector and UnitSelector mark whatever
 * index the caller passes and only report taps. ActionButtons and DraggableSheet also keep their
 * own remembered selection or offset and report changes through callbacks.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card around a section of a screen. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxWidth comes after the caller's modifier, so the card fills whatever width that
    // modifier leaves it; every corner is rounded to 12 dp.
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        content()
    }
}

/** [SectionCard] with the content given first. */
@Composable
fun SectionCard(content: @Composable () -> Unit, modifier: Modifier = Modifier) = SectionCard(modifier, content)

/** [SectionCard] with [modifier] before [content]. */
@Composable
fun ActionBox(content: @Composable () -> Unit, modifier: Modifier = Modifier) = SectionCard(content, modifier)

/** A list card. */
@Composable
fun AppCard(content: @Composable () -> Unit, modifier: Modifier = Modifier) = SectionCard(content, modifier)

/** A card holding one summary. */
@Composable
fun ContentCard(content: @Composable () -> Unit, modifier: Modifier = Modifier) = SectionCard(content, modifier)

/** [content] in a box that takes [modifier] (click handling, size). */
@Composable
fun Render(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        content()
    }
}

/** [list] side by side with [spacing] dp between, each taking an equal share of the width. */
@Composable
fun Row(spacing: Int, list: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    // The inner call uses named modifier and horizontalArrangement arguments with a trailing
    // lambda, so it resolves to Compose's Row rather than to this overload.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        // weight(1f) on every item splits the width left after spacing equally: three items at 8
        // dp spacing in 316 dp get 100 dp each.
        list.forEach { item -> Box(Modifier.weight(1f)) { item() } }
    }
}

/**
 * [items] in rows of [columns] cells of equal width; a last row that is not full keeps the cell
 * width.
 */
@Composable
fun Grid(items: List<@Composable () -> Unit>, columns: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked requires columns to be greater than 0 and throws otherwise; with 5 items and 3
        // columns it gives rows of 3 and 2.
        items.chunked(columns).forEach { rowItems ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                rowItems.forEach { item -> Box(Modifier.weight(1f)) { item() } }
                // Spacers take the weight of the missing cells, so in that example the two items
                // of the second row each stay at a third of the width instead of stretching to
                // half.
                repeat(columns - rowItems.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** [Grid] under the name of the segment list. */
@Composable
fun ComposableGrid(items: List<@Composable () -> Unit>, columns: Int, modifier: Modifier = Modifier) = Grid(items, columns, modifier)

/** [Grid] under the name of the recording screen's list. */
@Composable
fun CustomLazyColumn(items: List<@Composable () -> Unit>, columns: Int, modifier: Modifier = Modifier) = Grid(items, columns, modifier)

/** [Grid] of the recent activities, [rowCount] tiles a row. */
@Composable
fun ActionRowList(items: List<@Composable () -> Unit>, rowCount: Int, modifier: Modifier = Modifier) = Grid(items, rowCount, modifier)

/** [Grid] of segment tags. */
@Composable
fun TagList(tags: List<@Composable () -> Unit>, columns: Int, modifier: Modifier = Modifier) = Grid(tags, columns, modifier)

/** Tabs with [titles]; [selected] is the shown one, a tap reports its index to [onSelect]. */
@Composable
fun TabSelector(selected: Int, titles: List<String>, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The index is clamped so TabRow always gets one in range: with 3 titles, 5 becomes 2 and -1
    // becomes 0, and no titles gives 0. Tab marking compares against the raw selected, so only an
    // in-range value marks a tab.
    TabRow(selectedTabIndex = selected.coerceIn(0, (titles.size - 1).coerceAtLeast(0)), modifier = modifier) {
        titles.forEachIndexed { index, title ->
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { Text(title) })
        }
    }
}

/** A choice of [units]; [selectedIndex] is marked, [large] uses the bigger text. */
@Composable
fun UnitSelector(selectedIndex: Int, units: List<String>, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, large: Boolean = false) {
    // Chips sit 8 dp apart and are centred as a group.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
        units.forEachIndexed { index, unit ->
            FilterChip(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                label = {
                    Text(unit, style = if (large) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium)
                },
            )
        }
    }
}

/**
 * A row of [labels] to pick one, [selectedIndex] marked first; [scrollable] lets a long row scroll,
 * [spacing] is the gap in dp (0 for the default 8), [minSelection] the first index that can be
 * picked.
 */
@Composable
fun ActionButtons(
    labels: List<String>,
    selectedIndex: Int,
    scrollable: Boolean,
    spacing: Float,
    minSelection: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier? = null,
) {
    // remember has no key, so selectedIndex seeds the mark only on the first composition; after
    // that, taps alone move it, and a tap moves it before onSelect runs.
    var selected by remember { mutableIntStateOf(selectedIndex) }
    val rowModifier = (modifier ?: Modifier).let { if (scrollable) it.horizontalScroll(rememberScrollState()) else it }
    // Any spacing of 0 or less falls back to 8 dp; 4f gives 4 dp.
    Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(if (spacing > 0f) spacing.dp else 8.dp)) {
        // Chips before minSelection are drawn but disabled: with minSelection 2, only indices 2
        // and up can be tapped.
        labels.forEachIndexed { index, label ->
            FilterChip(
                selected = index == selected,
                enabled = index >= minSelection,
                onClick = {
                    selected = index
                    onSelect(index)
                },
                label = { Text(label) },
            )
        }
    }
}

/**
 * A sheet drawn under a drag handle: [header] then [content]; dragging it reports the sheet's
 * offset in pixels (0 or more) to [onOffsetChange].
 */
@Composable
fun DraggableSheet(header: @Composable () -> Unit, content: @Composable () -> Unit, onOffsetChange: (Float) -> Unit) {
    // The offset lives only in this composable and restarts at 0 if the sheet leaves composition;
    // the caller sees it only through onOffsetChange.
    var offset by remember { mutableFloatStateOf(0f) }
    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp), tonalElevation = 2.dp) {
        Column(Modifier.fillMaxWidth()) {
            // Only the handle box is draggable, so drags on header or content leave the offset
            // alone; its 8 dp vertical padding enlarges the touch area around the thin bar.
            Box(
                Modifier
                    .fillMaxWidth()
                    .draggable(
                        orientation = Orientation.Vertical,
                        state = rememberDraggableState { delta ->
                            offset = (offset + delta).coerceAtLeast(0f)
                            // Each drag delta is added and the result clamped at 0: deltas of +30,
                            // +20 and -80 report 30, 50 and then 0. The sheet is not moved here;
                            // the caller applies the offset.
                            onOffsetChange(offset)
                        },
                    )
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The handle is a 32 by 4 dp rounded bar in onSurfaceVariant; the empty content
                // lambda adds nothing else.
                Surface(
                    modifier = Modifier.width(32.dp).height(4.dp),
                    shape = RoundedCornerShape(2.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                ) {}
            }
            header()
            content()
        }
    }
}
