/*
 * Draws a custom bottom sheet over the whole screen: a dimming layer that hides the sheet when
 * tapped, and a column of options that slides up from below. State lives in remembered holders
 * shared with top-level helpers: offsetAnimatable holds the drawn position, offsetY the target top
 * edge in pixels, alphaVisible whether the sheet is shown and takes drags. The slide-in starts
 * once both layout passes have reported a height; a drag then moves offsetY and snaps the
 * animatable to it.
 */
package com.quanoria.android.apps.uitrip

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet that lists [options] to pick the activity type of a new trip, shown while [visible].
 * Picking a row reports it to [onSelect] and slides the sheet out; a tap outside the sheet or back
 * slides it out too; [onDismiss] runs once it is off screen.
 */
@Composable
fun ActivityTypeSelectSheet(
    visible: Boolean,
    options: List<ActivityType>,
    onSelect: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
) {
    // Hidden means not composed, so every remembered value below starts fresh on the next show and
    // the slide-in runs again.
    if (!visible) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept in a Ref.ObjectRef that the helpers receive, so they all read and move the same
    // element.
    val offsetAnimatable = remember {
        Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>().apply {
            element = Animatable(Offset(0f, 0f), Offset.VectorConverter)
        }
    }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val alphaVisible = remember { mutableStateOf(false) }
    // Zero height means that layout pass has not run yet, which onMeasured checks for both sizes.
    val viewSize = remember { mutableStateOf(IntSize.Zero) }
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    // onMeasured starts the slide-in only while both of these are false and sets animating itself;
    // both are also passed to checkSizes.
    val wasInitialDisplay = remember { mutableStateOf(false) }
    val animating = remember { mutableStateOf(false) }
    // Built in the first composition only, so it keeps the onDismiss of that call.
    val hideSheet = remember { HideSheetAction(scope, offsetAnimatable, onDismiss, alphaVisible, viewSize, offsetY) }
    // Built anew on each recomposition, unlike hideSheet, so rows see the current options and
    // onSelect.
    val itemContent = ActivityTypeSelectSheetItemContentLambda(
        options, onSelect, scope, offsetAnimatable, onDismiss, alphaVisible, viewSize, offsetY, context
    )

    // Slides the sheet in once, when both the screen and the list have been measured
    fun onMeasured() {
        // Layout runs many times, so the guard matters: a pass with the screen measured but list
        // height 0 does nothing, the next pass with both heights starts the slide-in, and later
        // passes do nothing.
        if (viewSize.value.height != 0 && contentSize.value.height != 0 && !animating.value && !wasInitialDisplay.value) {
            animating.value = true
            // The target becomes the screen height, where the sheet's top edge sits on the bottom
            // of the screen.
            offsetY.floatValue = viewSize.value.height.toFloat()
            scope.launch {
                checkSizes(offsetAnimatable, offsetY, alphaVisible, viewSize, contentSize, wasInitialDisplay, animating)
            }
        }
    }

    BackHandler(onBack = hideSheet)
    Box(
        Modifier
            .fillMaxSize()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                viewSize.value = IntSize(placeable.width, placeable.height)
                onMeasured()
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // Black at 30% alpha once alphaVisible is true and transparent before, but taps hide the
        // sheet either way; indication null removes the ripple.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = if (alphaVisible.value) 0.3f else 0f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = hideSheet
                )
        )
        // Declared after the dim layer, so it draws on top and takes taps first; the offset lambda
        // reads the animatable at placement, moving the sheet without recomposition.
        Column(
            Modifier
                .offset { offsetAnimatable.element.value.round() }
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .fillMaxWidth()
                .draggable(
                    orientation = Orientation.Vertical,
                    state = rememberDraggableState { delta ->
                        dragSheet(scope, alphaVisible, offsetY, viewSize, contentSize, offsetAnimatable, delta)
                    }
                )
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    contentSize.value = IntSize(placeable.width, placeable.height)
                    onMeasured()
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
        ) {
            LazyColumn {
                // No keys (null), so rows are tracked by position; the third argument gives each
                // row's content type, built from options.
                items(
                    options.size,
                    null,
                    ActivityTypeSelectSheetItemsIndexedLambda(ActivityTypeSelectSheetItemContentType, options)
                ) { index -> itemContent(this, index) }
            }
        }
    }
}

/**
 * Moves the shown sheet by a drag of [delta] pixels: down freely, up no further than the place
 * where its whole content shows.
 */
internal fun dragSheet(
    scope: CoroutineScope,
    alphaVisible: MutableState<Boolean>,
    offsetY: MutableFloatState,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    offsetAnimatable: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    delta: Float,
) {
    // Drags are ignored until alphaVisible is true and once it is false again.
    if (!alphaVisible.value) return
    // Top edge when the whole content sits on the bottom edge, e.g. screen 2000 px and content 600
    // px give 1400.
    val restingOffset = (viewSize.value.height - contentSize.value.height).toFloat()
    // Only an upper limit: from 1400 a delta of -50 stays 1400 while +300 gives 1700, with nothing
    // stopping it past the screen bottom.
    offsetY.floatValue = (offsetY.floatValue + delta).coerceAtLeast(restingOffset)
    // snapTo jumps without animation so the sheet follows the finger; each drag event launches its
    // own snap.
    scope.launch { offsetAnimatable.element.snapTo(Offset(0f, offsetY.floatValue)) }
}
