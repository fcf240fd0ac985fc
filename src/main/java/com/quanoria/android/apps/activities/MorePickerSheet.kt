/*
 * Draws a bottom sheet of options over a dimmed scrim and slides it up from below once sizes are
 * known. Size callbacks from both the container and the sheet feed checkSizes, which starts the
 * open animation only after both heights are nonzero. hide reverses the slide and fades the scrim
 * before calling onDismiss. The offset, the measured height, the container size and the scrim flag
 * are also handed to the row content.
 */
package com.quanoria.android.apps.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FastOutLinearInEasing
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
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Full-width clickable row whose padding stacks: 16dp horizontal and 8dp vertical on the row, plus
 * 16dp and 12dp around the text.
 */
@Composable
fun TitleRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

@Composable
fun MorePickerSheet(
    visible: Boolean,
    onExport: (ExportType) -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning before any remember drops all sheet state while the sheet is hidden, so each
    // reopen starts unmeasured and slides in again.
    if (!visible)
        return

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    var sheetOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }
    val sheetSize = remember { mutableStateOf(IntSize(0, 0)) }
    val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
    val started = remember { mutableStateOf(false) }
    val dismissed = remember { mutableStateOf(false) }
    val scrimVisible = remember { mutableStateOf(false) }
    val scrimAlpha by animateFloatAsState(
        if (scrimVisible.value) 0.3f else 0f,
        tween(durationMillis = 300, easing = FastOutLinearInEasing),
        label = "",
    )

    // Starts the open animation once both the sheet and its container have been measured.
    fun checkSizes() {
        // started stops later size changes, such as a resize, from replaying the open animation.
        if (sheetSize.value.height != 0 && containerSize.value.height != 0 && !started.value && !dismissed.value) {
            started.value = true
            sheetHeight.floatValue = sheetSize.value.height.toFloat()
            scope.launch {
                if (dismissed.value) return@launch
                // Example: with an 800px container and a 300px sheet, the sheet snaps to y=800,
                // just below the visible area, then animates to y=500 so its bottom meets the
                // container's bottom.
                sheetOffset.snapTo(Offset(0f, containerSize.value.height.toFloat()))
                scrimVisible.value = true
                sheetOffset.animateTo(Offset(0f, containerSize.value.height - sheetHeight.floatValue))
            }
        }
    }

    fun hide() {
        scope.launch {
            scrimVisible.value = false
            sheetOffset.animateTo(Offset(0f, containerSize.value.height.toFloat()))
            // animateTo suspends, so onDismiss runs only after the sheet has slid out of view.
            onDismiss()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                containerSize.value = it
                checkSizes()
            }
            .alpha(if (sheetSize.value.height == 0) 0f else 1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha), RectangleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { hide() }
        )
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
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.onSizeChanged {
                    sheetSize.value = it
                    checkSizes()
                }
            ) {
                // The rows (export to GPX, KML, KMZ, delete) are the first commit's item content.
                val offsetRef = remember { Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>().apply { element = sheetOffset } }
                // Rebuilt only when one of the three callbacks changes; the other arguments are
                // remembered state holders that stay the same.
                val rows = remember(onExport, onDismiss, onDelete) {
                    ExportOptionsItems(onExport, scope, offsetRef, onDismiss, scrimVisible, containerSize, sheetHeight, onDelete)
                }
                LazyColumn {
                    // Emits four rows, each drawn by rows with its index.
                    items(4) { rows(this, it, currentComposer, 0) }
                }
            }
        }
    }
}

