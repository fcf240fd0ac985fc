/*
 * Opens a full-width dialog with rounded corners whose body is a WeightPickerContent over
 * rangeStart..rangeEnd. A TextInputState from rememberTextInputState is handed to that content
 * through a Ref holder, so its picker and its confirm action share the same state. Dismissing the
 * dialog calls onExpand, and onChange becomes the confirm callback.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref

/**
 * Shows a dialog whose body is WeightPickerContent; startWith is the value first selected in
 * the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showUnitPicker(
    rangeStart: Int,
    rangeEnd: Int,
    startWith: Int,
    unit: String,
    onExpand: () -> Unit,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    titleRes: Int = R.string.choose_your_weight
) {
    // The Ref wrapper lets WeightPickerContent read element when it composes, and lets
    // ConfirmInputAction read it later at click time.
    val objectRef = Ref.ObjectRef<TextInputState>()
    objectRef.element = ActionButtonComposables.rememberTextInputState()
    // One 12 dp radius serves both clip and background, so the surface colour fills exactly the
    // clipped shape.
    val cornerRadius = 12.dp
    // The body builds and invokes a WeightPickerContent each time it composes. startWith becomes
    // the picker's start index as startWith minus rangeStart, so 70 in 40..150 selects index 30.
    BasicAlertDialog(
        onDismissRequest = { onExpand() },
        modifier = modifier
            .fillMaxWidth(1.0f)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(cornerRadius)),
        content = {
            WeightPickerContent(
                rangeStart,
                rangeEnd,
                objectRef,
                startWith,
                unit,
                onExpand,
                onChange,
                titleRes
            )()
        }
    )
}
