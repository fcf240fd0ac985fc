/*
 * Slides a bottom sheet in and out by moving one shared Animatable offset, with plain state
 * holders carrying the sizes and flags between calls. ExportPickerSheet measures the full view and
 * the list, and once both heights are nonzero it starts checkSizes. That call snaps the list below
 * the view, dims the screen, then slides the list up. hide does the reverse and only then calls
 * onDismiss. The flags animating and wasInitialDisplay make the entry run at most once per
 * showing.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.export.ExportNavContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry animation, run once both sizes are known. The tween(0) step snaps the list to offsetY,
 * which sized() has just set to the view height, so the list starts fully below the view before
 * the dim appears and the 10 ms pause passes.
 */
private fun checkSizes(
    scope: CoroutineScope,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    offsetY: MutableFloatState,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    contentSize: MutableState<IntSize>,
    wasInitialDisplay: MutableState<Boolean>,
    animating: MutableState<Boolean>,
) {
    scope.launch {
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(0))
        alphaVisible.value = true
        delay(10L)
        // Slide the sheet up so that its content sits at the bottom of the view
        val offset = viewSize.value.height - contentSize.value.height
        // With a view height of 2000 and a content height of 600, the list moves from y 2000 to y
        // 1400. If the content is taller than the view, the target is negative.
        offsetY.floatValue = offset.toFloat()
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(300))
        // With wasInitialDisplay set, later size changes no longer restart the entry.
        wasInitialDisplay.value = true
        animating.value = false
    }
}

/**
 * The dim goes off at once, then the list slides over 300 ms to the view height, just below the
 * visible area. onDismiss runs only after animateTo returns.
 */
internal fun hide(
    scope: CoroutineScope,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    onDismiss: () -> Unit,
    alphaVisible: MutableState<Boolean>,
    viewSize: MutableState<IntSize>,
    offsetY: MutableFloatState,
) {
    scope.launch {
        alphaVisible.value = false
        offsetY.floatValue = viewSize.value.height.toFloat()
        offsetAnimatable.animateTo(Offset(0.0f, offsetY.floatValue), tween(300))
        onDismiss()
    }
}

/**
 * The trip's export sheet: its GPX, KML and KMZ rows (ExportNavContent kind 1) slide up from the
 * bottom over a dimmed screen once both sizes are known; a row or a tap on the dimmed screen slides
 * it away, and [onDismiss] runs once it is out of view.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ExportPickerSheet(visible: Boolean, onExportSelected: (ExportType) -> Unit, onDismiss: () -> Unit) {
    // Returning here drops every remembered value. When the sheet becomes visible again, the sizes
    // start at zero and the entry plays again.
    if (!visible) return
    val scope = rememberCoroutineScope()
    val offsetAnimatable = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val alphaVisible = remember { mutableStateOf(false) }
    val viewSize = remember { mutableStateOf(IntSize(0, 0)) }
    val contentSize = remember { mutableStateOf(IntSize(0, 0)) }
    val wasInitialDisplay = remember { mutableStateOf(false) }
    val animating = remember { mutableStateOf(false) }
    // Called from both onSizeChanged callbacks, whichever comes last. animating is set before the
    // launch, so a second size callback in the meantime cannot start a second entry.
    val sized = {
        if (viewSize.value.height != 0 && contentSize.value.height != 0 && !wasInitialDisplay.value && !animating.value) {
            animating.value = true
            offsetY.floatValue = viewSize.value.height.toFloat()
            checkSizes(scope, offsetAnimatable, offsetY, alphaVisible, viewSize, contentSize, wasInitialDisplay, animating)
        }
    }
    // Wraps the same Animatable, so the rows and the list's offset lambda read the position that
    // checkSizes and hide move.
    val offsetRef = remember { Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>().apply { element = offsetAnimatable } }
    Box(Modifier.fillMaxSize().onSizeChanged { viewSize.value = it; sized() }) {
        // Full-screen scrim, 30% black while alphaVisible is true. A tap on it, with no indication
        // shown, runs hide through ExportPickerSheetCallback.
        Box(
            Modifier.fillMaxSize()
                .background(if (alphaVisible.value) Color.Black.copy(alpha = 0.3f) else Color.Transparent)
                .clickable(remember { MutableInteractionSource() }, null,
                    onClick = ExportPickerSheetCallback(scope, offsetAnimatable, onDismiss, alphaVisible, viewSize, offsetY))
        )
        // The rows get the selection callback and the same scope, offset and state holders, cast
        // to the Any?-typed parameters that ExportNavContent takes.
        val rows = ExportNavContent(
            onExportSelected as (Any?) -> Any?, scope, offsetRef, onDismiss,
            alphaVisible as MutableState<Any?>, viewSize as MutableState<Any?>, offsetY,
        )
        // The list is drawn at alpha 0 until the entry starts, so its first measurement at offset
        // zero does not show. Its size feeds contentSize.
        LazyColumn(
            Modifier.offset(ActivityDetailsActionHandler(offsetRef, 6) as Density.() -> IntOffset)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .fillMaxWidth()
                .alpha(if (animating.value || wasInitialDisplay.value) 1f else 0f)
                .onSizeChanged { contentSize.value = it; sized() }
        ) {
            // Three items, with indices 0 to 2 passed to rows along with the item scope.
            items(3) { rows(this, it) }
        }
    }
}
