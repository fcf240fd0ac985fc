/*
 * Builds a filter sheet that slides down from the top over a dimmed scrim. In it the user picks a
 * preset or custom date range and toggles activity types, and the choice is handed back only on
 * confirm. FiltersBottomSheet owns the animation and a working copy of ActivityFilterState.
 * FiltersBottomSheetContent renders that copy and reports each change through callbacks, which the
 * sheet folds back into its copy. The slide-in cannot start until both the sheet and its
 * full-screen container have reported non-zero heights.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.SelectableChip
import com.telvilor.coreui.R
import model.ActivityFilterState
import icons.AppIcons
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.filter.CustomTimeSpan
import app.filter.DateFilter
import app.filter.DateFilterAll
import app.filter.DateFilterThisMonth
import app.filter.DateFilterThisWeek
import app.filter.DateFilterThisYear
import app.format.TemperatureFormatter

/**
 * Shows one tappable 36dp icon for each type in TripSummaryLayouts.emptyItems, marked selected
 * when data.activityTypes contains it. A tap only reports the type, so any toggling is up to
 * onSelected.
 */
@Composable
internal fun ActivityTypeFilter(
    data: ActivityFilterState,
    onSelected: (ActivityType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        TripSummaryLayouts.emptyItems.forEach { type ->
            val selected = data.activityTypes.contains(type)
            ActivityTypeIcon(
                false,
                selected,
                type = type,
                modifier = Modifier.size(36.dp).clickable { onSelected(type) },
            )
        }
    }
}

/**
 * All edits go to filterState, a copy of default, and the caller sees none of them until confirm
 * calls onSet. A scrim tap calls only onDismiss, so edits made before it are never passed to
 * onSet.
 */
@Composable
internal fun FiltersBottomSheet(
    visible: Boolean,
    default: ActivityFilterState,
    display: TemperatureFormatter,
    onSet: (ActivityFilterState) -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit,
) {
    // This return comes before any remember call, so the state below is dropped while hidden. Each
    // reopening starts again from default, with zero sizes and both animation flags cleared.
    if (!visible) return

    val scope = rememberCoroutineScope()
    // Sheet height in pixels, captured once when the slide-in starts and reused as the off-screen
    // target for the slide-out.
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    // Offset of the sheet from the container's top. Only y changes, running between -sheetHeight
    // (hidden above) and 0.
    var sheetOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    var sheetSize by remember { mutableStateOf(IntSize(0, 0)) }
    var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
    var animationFinished by remember { mutableStateOf(false) }
    // Both size callbacks call checkSizes on every layout pass. animationStarted stops a second
    // launch while the slide runs, and animationFinished keeps later relayouts from replaying it.
    var animationStarted by remember { mutableStateOf(false) }
    var showScrim by remember { mutableStateOf(false) }
    var filterState by remember { mutableStateOf(default) }
    // Fades the scrim between 0 and 0.3 over 300 ms, the same length as the slide.
    val scrimAlpha by animateFloatAsState(
        if (showScrim) 0.3f else 0f,
        tween(300, easing = LinearEasing),
        label = "",
    )

    // Starts the slide-in once both the sheet and its container have been measured.
    fun checkSizes() {
        // Example: the container reports 1920px first, so nothing happens until the sheet reports,
        // say, 600px. The sheet then snaps to y=-600 and animates to 0 over 300 ms.
        if (sheetSize.height != 0 && containerSize.height != 0 && !animationStarted && !animationFinished) {
            animationStarted = true
            sheetHeight.floatValue = sheetSize.height.toFloat()
            scope.launch {
                sheetOffset.snapTo(Offset(0f, -sheetHeight.floatValue))
                // Setting showScrim starts the scrim fade, which runs alongside the slide because
                // animateFloatAsState animates on its own.
                showScrim = true
                sheetOffset.animateTo(Offset(0f, 0f), tween(300))
                animationFinished = true
            }
        }
    }

    // Full-screen container whose size feeds checkSizes. It is drawn fully transparent while the
    // sheet's measured height is still 0.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                containerSize = it.size
                checkSizes()
            }
            .alpha(if (sheetSize.height == 0) 0f else 1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The scrim is drawn first, so the sheet sits above it. Tapping the scrim shows no ripple
        // and starts the close sequence.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // animateTo suspends until the sheet is back at -sheetHeight, so onDismiss
                    // runs only after the slide-out ends.
                    scope.launch {
                        showScrim = false
                        sheetOffset.animateTo(Offset(0f, -sheetHeight.floatValue), tween(300))
                        onDismiss()
                    }
                }
        )
        // The sheet is top-aligned in the container and shifted by sheetOffset. Offset is read
        // inside the lambda during placement, so animation frames move the sheet without
        // recomposing its content.
        Column(
            modifier = Modifier
                .offset { sheetOffset.value.round() }
                .shadow(24.dp)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // This inner Column is the one measured for sheetSize, and its height sets how far
            // above the screen the sheet starts and ends.
            Column(
                Modifier.onGloballyPositioned {
                    sheetSize = it.size
                    checkSizes()
                }
            ) {
                FiltersBottomSheetContent(
                    data = filterState,
                    display = display,
                    onSelectTimeSpan = { filterState = filterState.copy(timeSpan = it) },
                    onSelectActivityType = { type ->
                        filterState = filterState.copy(
                            activityTypes = (if (type in filterState.activityTypes) filterState.activityTypes - type else filterState.activityTypes + type).toMutableList()
                        )
                    },
                    onConfirm = {
                        onSet(filterState)
                        onDismiss()
                    },
                )
            }
        }
    }
}

/**
 * Shows data as it is and reports each choice through the callbacks. The only state it keeps is
 * which date dialog is open and the two picker states. Those are remembered, so a reopened dialog
 * starts on its last picked date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FiltersBottomSheetContent(
    data: ActivityFilterState,
    display: TemperatureFormatter,
    onSelectTimeSpan: (DateFilter) -> Unit,
    onSelectActivityType: (ActivityType) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each MutableState holder is kept as an object as well as through a delegate. The raw holder
    // can be handed to DateRangeConfirmAction, while local code reads and writes it as a plain
    // Boolean.
    val fromDialog = remember { mutableStateOf(false) }
    val toDialog = remember { mutableStateOf(false) }
    var showFromPicker by fromDialog
    var showToPicker by toDialog
    var fromPickerState = rememberDatePickerState()
    var toPickerState = rememberDatePickerState()

    // The empty clickable has no ripple and takes taps on the content's blank areas without doing
    // anything with them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
            ) {},
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = AppIcons.Filter,
            contentDescription = null,
            modifier = Modifier.size(42.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground),
        )
        Text(
            text = stringResource(R.string.select_range_of_time),
            fontWeight = FontWeight.W600,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Each preset chip is selected only when timeSpan equals that object. Choosing one
        // replaces timeSpan, including any custom range.
        Row(verticalAlignment = Alignment.CenterVertically) {
            SelectableChip(
                stringResource(R.string.time_this_week),
                data.timeSpan == DateFilterThisWeek,
                { onSelectTimeSpan(DateFilterThisWeek) },
                enabled = true,
            )
            SelectableChip(
                stringResource(R.string.time_month),
                data.timeSpan == DateFilterThisMonth,
                { onSelectTimeSpan(DateFilterThisMonth) },
                enabled = true,
            )
            SelectableChip(
                stringResource(R.string.time_year),
                data.timeSpan == DateFilterThisYear,
                { onSelectTimeSpan(DateFilterThisYear) },
                enabled = true,
            )
            SelectableChip(
                stringResource(R.string.time_all),
                data.timeSpan == DateFilterAll,
                { onSelectTimeSpan(DateFilterAll) },
                enabled = true,
            )
        }
        Text(
            text = stringResource(R.string.time_range),
            fontWeight = FontWeight.W600,
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // from is read as epoch milliseconds and shown in the device locale's short date
            // format. When timeSpan is not a CustomTimeSpan, or from is unset, the chip shows the
            // "from" label and is unselected.
            val fromString = (data.timeSpan as? CustomTimeSpan)?.from?.let {
                DateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
            } ?: stringResource(R.string.from)
            SelectableChip(
                fromString,
                (data.timeSpan as? CustomTimeSpan)?.from != null,
                { showFromPicker = true },
                enabled = true,
            )
            Text(
                text = " - ",
                fontWeight = FontWeight.W600,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Same rule for the end of the range: a set to value is formatted as a short date,
            // otherwise the "to" label shows and the chip is unselected.
            val toString = (data.timeSpan as? CustomTimeSpan)?.to?.let {
                DateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
            } ?: stringResource(R.string.to)
            SelectableChip(
                toString,
                (data.timeSpan as? CustomTimeSpan)?.to != null,
                { showToPicker = true },
                enabled = true,
            )
        }
        // Type toggles go through onSelectActivityType, which the sheet folds into its working
        // copy before it passes that copy back here as data.
        ActivityTypeFilter(data, onSelectActivityType)
        PrimaryButton(stringResource(R.string.select), onConfirm)
    }

    // Dismissing the dialog closes it here. The OK action is given fromDialog, the same holder
    // showFromPicker reads, together with the picker state and the current data.
    if (showFromPicker) {
        DatePickerDialog(
            onDismissRequest = { showFromPicker = false },
            confirmButton = {
                TextButton(
                    // The picked day counts from its first second (DateRangeConfirmAction).
                    onClick = DateRangeConfirmAction(onSelectTimeSpan, Ref.ObjectRef<Any>().apply { element = fromPickerState }, data, fromDialog),
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        ) {
            DatePicker(state = fromPickerState)
        }
    }
    // Built like the from dialog, except the wrapped picker state is passed after data instead of
    // before it.
    if (showToPicker) {
        DatePickerDialog(
            onDismissRequest = { showToPicker = false },
            confirmButton = {
                TextButton(
                    // The picked day counts up to its last second.
                    onClick = DateRangeConfirmAction(onSelectTimeSpan, data, Ref.ObjectRef<Any>().apply { element = toPickerState }, toDialog),
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        ) {
            DatePicker(state = toPickerState)
        }
    }
}
