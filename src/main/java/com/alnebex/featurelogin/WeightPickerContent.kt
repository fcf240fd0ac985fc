package com.alnebex.featurelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import com.telvilor.coreui.R
import kotlin.jvm.internal.Ref

/**
 * Dialog body: a title ([titleRes], the weight's unless given), a picker over
 * [rangeStart]..[rangeEnd] followed by the [unit], and a row with the dismiss and confirm buttons.
 */
class WeightPickerContent(
    private val rangeStart: Int,
    private val rangeEnd: Int,
    private val selectedWeight: Ref.ObjectRef<TextInputState>,
    private val initialWeight: Int,
    private val unit: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val titleRes: Int = R.string.choose_your_weight,
) {
    @Composable
    operator fun invoke() {
        val companion = Modifier
        // Translucent black backdrop behind the whole column
        val backdrop = companion.background(Color.Black.copy(alpha = 0.3f), RectangleShape)
        // Shared by the column's side padding and, below, the picker's vertical padding, so
        // changing it moves both.
        val horizontalPadding = 20f
        val bottomPadding = 12f
        val paddedBackdrop = backdrop.padding(horizontalPadding.dp, 28.dp, horizontalPadding.dp, bottomPadding.dp)
        Column(paddedBackdrop, Arrangement.Center, Alignment.CenterHorizontally) {
            // Title row: title text followed by a flexible spacer
            Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top) {
                val title = stringResource(titleRes)
                val titlePadding = 16f
                Text(
                    title,
                    companion.padding(start = titlePadding.dp).padding(bottom = titlePadding.dp),
                    style = MaterialTheme.typography.titleLarge
                )
                // Weighted spacer with fill true takes the rest of the title row, pushing the title to
                // the start.
                Spacer(Modifier.weight(1.0f, true))
            }

            // Picker row: weight picker followed by the unit text
            Row(verticalAlignment = Alignment.CenterVertically) {
                // One entry per whole number from rangeStart to rangeEnd inclusive; for 30..200 that
                // is 171 entries, and an empty list when rangeEnd < rangeStart.
                val elements = (rangeStart..rangeEnd).map { it.toString() }
                val selectedTextState = selectedWeight.element
                // Index into elements, so initialWeight is expected within the range; with rangeStart
                // 30 and initialWeight 70 the index is 40.
                val initialSelectedTextIndex = initialWeight - rangeStart
                ActionButtonComposables.TextPicker(
                    elements,
                    selectedTextState,
                    Modifier.weight(1.0f, true).padding(vertical = bottomPadding.dp),
                    initialSelectedTextIndex,
                    5,
                )
                val unitPadding = 24f
                Text(unit, companion.padding(horizontal = unitPadding.dp))
            }

            // Button row: dismiss and confirm
            Row(companion.padding(top = 24.dp).fillMaxWidth(1.0f), Arrangement.End, Alignment.Top) {
                TextButton(onClick = onDismiss) {
                    ButtonContentFactory(3)(this)
                }
                // Kind 0 reads the picker's text at click time, hands the whole number on and then
                // closes the dialog.
                TextButton(onClick = ConfirmInputAction(0, onDismiss, onConfirm, selectedWeight)) {
                    ButtonContentFactory(4)(this)
                }
            }
        }
    }
}
