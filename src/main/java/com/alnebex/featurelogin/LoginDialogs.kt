/*
 * Builds two number-entry dialogs on a Material3 BasicAlertDialog, one for a single Int and one
 * for a pair. Each keeps its text in a remembered TextInputState held in a Ref and shows it in an
 * outlined numeric field. Each also offers a close button and a set button, both labelled through
 * ButtonContentFactory. Set parses the current text, calls onConfirm with the numbers and then
 * onDismiss; invalid text leaves the dialog open.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputState
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntConfirmDialog(
    value: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Ref holds the remembered input state, so the confirm action reads the current text when
    // it is clicked, not when the dialog was built. It starts from the given value.
    val inputRef = Ref.ObjectRef<TextInputState>()
    // remember has no key, so the text is seeded only on first composition; a later change to
    // value does not overwrite what the user typed.
    inputRef.element = remember { TextInputState().apply { text.value = value.toString() } }
    val cornerRadius = 12.dp

    // A back press or outside tap calls onDismiss only and discards the input; the clip and the
    // background use the same shape, so the surface colour fills the rounded corners exactly.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth(1.0f)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(cornerRadius)),
        content = {
          Column {
            IntInputField(inputRef.element)
            Row {
                TextButton(onClick = onDismiss) {
                    ButtonContentFactory(3)(this)
                }
                // The action is rebuilt on each recomposition but reads inputRef.element only when
                // clicked, so it always sees the latest text.
                TextButton(onClick = ConfirmInputAction(0, onDismiss, onConfirm, inputRef)) {
                    ButtonContentFactory(4)(this)
                }
            }
          }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntPairConfirmDialog(
    firstValue: Int,
    secondValue: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val firstInputRef = Ref.ObjectRef<TextInputState>()
    // Both remember calls are unkeyed, so each is seeded once from its own value; they stay
    // separate because each has its own call position.
    firstInputRef.element = remember { TextInputState().apply { text.value = firstValue.toString() } }
    val secondInputRef = Ref.ObjectRef<TextInputState>()
    secondInputRef.element = remember { TextInputState().apply { text.value = secondValue.toString() } }
    val cornerRadius = 12.dp

    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth(1.0f)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(cornerRadius)),
        content = {
          Column {
            IntInputField(firstInputRef.element)
            IntInputField(secondInputRef.element)
            Row {
                TextButton(onClick = onDismiss) {
                    ButtonContentFactory(5)(this)
                }
                // Both texts must parse: with "3" and "", neither callback runs and the dialog
                // stays open.
                TextButton(onClick = {
                    val first = firstInputRef.element.text.value.toIntOrNull()
                    val second = secondInputRef.element.text.value.toIntOrNull()
                    if (first != null && second != null) {
                        // onConfirm runs before onDismiss, so the caller receives the numbers
                        // while the dialog is still shown.
                        onConfirm(first, second)
                        onDismiss()
                    }
                }) {
                    ButtonContentFactory(6)(this)
                }
            }
          }
        }
    )
}

/** A number field over [state]'s text, the text that the confirm button reads. */
@Composable
private fun IntInputField(state: TextInputState) = OutlinedTextField(
    state.text.value, { state.text.value = it }, singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
)
