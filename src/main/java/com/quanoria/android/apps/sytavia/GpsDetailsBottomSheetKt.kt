/*
 * Shows a bottom sheet of GPS detail rows over a dimming scrim while expanded is true, and removes
 * it from composition when expanded is false. Labels from TripLabelFactory are shown until the
 * StateFlow delivers a value, and updates arrive only while the lifecycle is at least STARTED. Two
 * layout modifiers record the container size and the sheet content size, and both call checkSizes,
 * which starts the slide-in once both heights are known. Tapping the scrim fades it, slides the
 * sheet below the screen and only then calls onDismiss.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.sytavia.ui.TripLabelFactory
import tripdata.TripLabels

const val zeroA = 0
const val zeroB = 0
const val zeroC = 0
const val zeroD = 0

@Composable
fun GpsDetailsList(
    data: TripLabels,
    modifier: Modifier = Modifier
) {

    LazyColumn {
        // Requests indices 0 through 8, and gpsDetailsItems maps each of them to one row.
        items(9, itemContent = gpsDetailsItems(data))
    }

}

@Composable
fun GpsDetailsBottomSheet(
    expanded: Boolean,
    dataFlow: kotlinx.coroutines.flow.StateFlow<TripLabels>,
    onDismiss: () -> Unit
) {
    if (expanded) {
        val context = LocalContext.current
        // This runs on every recomposition of the expanded block, but its result only matters as
        // the value shown before the flow is first collected.
        val labels = TripLabelFactory.createLabels(context)
        val gpsData by dataFlow.collectAsStateWithLifecycle(
            initialValue = labels,
            lifecycle = LocalLifecycleOwner.current.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
            context = EmptyCoroutineContext
        )
        val scope = rememberCoroutineScope()
        // Holds the content height in pixels as read when the slide-in starts, so later size
        // changes do not move the resting position.
        val sheetHeight = remember {
            mutableFloatStateOf(0f)
        }
        // Offset in pixels of the sheet's top edge from the container's top; x stays 0 and only y
        // animates.
        var sheetOffset = remember {
            Animatable(Offset(0f, 0f), Offset.VectorConverter)
        }
        val contentSize = remember {
            mutableStateOf(IntSize.Zero)
        }
        val containerSize = remember {
            mutableStateOf(IntSize.Zero)
        }
        // With isAnimating below, this makes checkSizes launch the slide-in at most once while
        // these remembered states live, however often layout runs again.
        val isShown = remember {
            mutableStateOf(false)
        }
        val isAnimating = remember {
            mutableStateOf(false)
        }
        val scrimVisible = remember {
            mutableStateOf(false)
        }
        // Fades between 0 and 0.3 over 300 ms whenever scrimVisible flips.
        val scrimAlpha by animateFloatAsState(
            targetValue = if (scrimVisible.value)
                0.3f
            else 0f,
            animationSpec = tween(durationMillis = 300, easing = androidx.compose.animation.core.FastOutSlowInEasing),
            label = ""
        )

        // Slides the sheet in once both the content and the container have been measured
        fun checkSizes() {
            if (contentSize.value.height != 0 && containerSize.value.height != 0 &&
                !isAnimating.value && !isShown.value
            ) {
                // Set before launching, so a second measure pass that runs before the coroutine
                // starts cannot launch another slide-in.
                isAnimating.value = true
                sheetHeight.floatValue = contentSize.value.height.toFloat()
                scope.launch {
                    // Starts the sheet just below the visible area. With a 2000 px container and
                    // 800 px content, the sheet slides from y = 2000 to y = 1200, so its bottom
                    // meets the container's bottom.
                    sheetOffset.snapTo(Offset(0f, containerSize.value.height.toFloat()))
                    // The scrim starts fading in as the slide begins, not after it ends.
                    scrimVisible.value = true
                    sheetOffset.animateTo(
                        Offset(0f, containerSize.value.height - sheetHeight.floatValue)
                    )
                    isShown.value = true
                    isAnimating.value = false
                }
            }
        }

        Box(
            Modifier
                .fillMaxSize()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    containerSize.value = IntSize(placeable.width, placeable.height)
                    // Called during measurement, so the slide-in can start in the same frame in
                    // which both sizes first become nonzero.
                    checkSizes()
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                // Stays invisible until the content has a measured height
                .alpha(if (contentSize.value.height == 0) 0f else 1f),
            contentAlignment = Alignment.TopCenter
        ) {
            // The scrim fills the container behind the sheet, and indication = null means taps on
            // it show no ripple.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrimAlpha), RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            scope.launch {
                                // The scrim fade is triggered before the slide-out, so both run
                                // together.
                                scrimVisible.value = false
                                sheetOffset.animateTo(Offset(0f, containerSize.value.height.toFloat()))
                                // Called only after animateTo returns, so the parent turns
                                // expanded off once the sheet is already off screen instead of
                                // cutting the animation short.
                                onDismiss()
                            }
                        }
                    )
            )
            // The offset lambda is read during placement, so each animation frame moves the sheet
            // without recomposing it.
            Column(
                modifier = Modifier
                    .offset { sheetOffset.value.round() }
                    .shadow(24.dp)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Measures the list's own height, which sets how far up the sheet slides.
                Column(
                    Modifier
                        .layout { measurable, constraints ->

                            val placeable = measurable.measure(constraints)
                            contentSize.value = IntSize(placeable.width, placeable.height)
                            checkSizes()
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }

                        }
                ) {
                    GpsDetailsList(gpsData)
                }
            }
        }
    }
}

@Composable
fun DetailRow(
    title: String,
    value: String?,
    modifier: Modifier = Modifier
) {
    // The title takes all width left over by the weight, while the value keeps its natural width
    // at the end; a null value shows as "-".
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = true),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = value ?: "-",
            modifier = Modifier,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
