/*
 * Builds the app's dialogs, snackbar and tooltip from Material 3's AlertDialog, Dialog, Snackbar
 * and Popup. Each one takes a visibility flag and composes nothing while it is false, so the
 * caller owns whether it is open and must clear the flag in its callbacks. None of the alert
 * dialogs closes itself. TitledConfirmDialog is the shared base of the delete, discard and action
 * dialogs, and both text-input dialogs hold the typed text in state keyed on the starting value.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import com.quanoria.android.apps.webcam.coredesignsystem.R
import com.telvilor.coreui.R as CoreR

/**
 * A question with OK and Cancel while [show] is true. Without [onDismiss] only OK is shown and
 * dismissing the dialog counts as OK.
 */
@Composable
fun ConfirmDialog(
    text: String,
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // Leaving composition drops the dialog and its state, so a later showing starts fresh.
    if (!show) return
    // OK takes its label from the shared CoreR strings and Cancel from this module's R, so the two
    // labels live in different resource modules.
    AlertDialog(
        onDismissRequest = onDismiss ?: onConfirm,
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(CoreR.string.ok)) } },
        dismissButton = onDismiss?.let { dismiss ->
            { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel)) } }
        },
    )
}

/** [ConfirmDialog] with a [title] above the [text]; its cancel button calls [onCancel], by default [onDismiss]. */
@Composable
fun TitledConfirmDialog(
    title: String,
    text: String,
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = onDismiss,
) {
    if (!show) return
    // Because onCancel defaults to onDismiss, by default the Cancel button and a tap outside
    // behave the same; ActionDialog passes its own onCancel to tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(CoreR.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A titled text with one OK button that dismisses it. */
@Composable
fun TextInfoDialog(title: String, text: String, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    // OK and a tap outside both call onDismiss, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(CoreR.string.ok)) } },
    )
}

/** [TextInfoDialog] under the name the trip screen uses. */
@Composable
fun InfoDialog(title: String, text: String, show: Boolean, onDismiss: () -> Unit) =
    TextInfoDialog(title, text, show, onDismiss)

/** A message with one OK button that dismisses it. */
@Composable
fun MessageDialog(message: String, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(CoreR.string.ok)) } },
    )
}

/**
 * The window of a dialog that holds a text field: as wide as the screen (the content keeps its own
 * margins), so it is measured once. A window of the platform's default width is measured at the
 * preferred dialog width and again at its own; the text field's scroll position settles only after
 * that second layout and asks for one more pass, which a drawn frame would run: on a host that
 * draws no frame the dialog never settled, and nothing could be typed.
 */
val TextFieldDialogProperties = DialogProperties(usePlatformDefaultWidth = false)

/**
 * A text field under [title], starting at [value]; [confirmText] hands the typed text to
 * [onConfirm], [dismissText] calls [onDismiss].
 */
@Composable
fun TextInputDialog(
    title: String,
    value: String,
    placeholder: String,
    confirmText: String,
    dismissText: String,
    isVisible: Boolean,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early also drops the remembered text, so each showing starts again from value.
    if (!isVisible) return
    // Keyed on value, so a new starting value from the caller replaces what was typed; otherwise
    // typed text survives recomposition.
    var text by remember(value) { mutableStateOf(value) }
    // The 24 dp horizontal padding supplies the side margins, since TextFieldDialogProperties
    // removes the platform's default width. onConfirm receives the text exactly as typed, empty
    // included.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.padding(horizontal = 24.dp),
        properties = TextFieldDialogProperties,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                placeholder = { Text(placeholder) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
    )
}

/** A delete question: [title] above [message], confirm and dismiss buttons. */
@Composable
fun ConfirmDelete(message: String, title: String, showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The arguments are positional: message becomes TitledConfirmDialog's text and title its
    // title, even though ConfirmDelete takes message first.
    TitledConfirmDialog(title, message, showDialog, onConfirm, onDismiss)
}

/** [TitledConfirmDialog] under the name the recording screen uses. */
@Composable
fun DiscardConfirmationDialog(title: String, text: String, show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onCancel keeps its default, so both Cancel and a tap outside call onDismiss.
    TitledConfirmDialog(title, text, show, onConfirm, onDismiss)
}

/**
 * A titled question whose buttons close it: confirm calls [onConfirm], cancel [onCancel], and
 * both then [onDismiss], which a dismiss request calls alone.
 */
@Composable
fun ActionDialog(
    title: String,
    message: String,
    show: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // By position, the first lambda becomes onConfirm, the bare onDismiss handles the dismiss
    // request, and the last lambda becomes onCancel.
    TitledConfirmDialog(
        title,
        message,
        show,
        {
            // The caller's action runs before onDismiss, so it runs while the caller's show flag
            // is still set.
            onConfirm()
            onDismiss()
        },
        onDismiss,
        {
            onCancel()
            onDismiss()
        },
    )
}

/** [ActionDialog] under the name the save screen uses. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    show: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) = ActionDialog(title, message, show, onConfirm, onCancel, onDismiss)

/** A progress wheel with [text] while [visible] is true. */
@Composable
fun UpdatingDialog(text: String, visible: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    // The wheel sits in the icon slot above the text and spins with no end, since it has no
    // progress value; OK and a tap outside only report through onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { CircularProgressIndicator() },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(CoreR.string.ok)) } },
    )
}

/** Why a permission is needed, with a button to the app's settings and one to close. */
@Composable
fun ShowDeniedMessage(message: String, isVisible: Boolean, onOpenSettings: () -> Unit, onDismiss: () -> Unit) {
    if (!isVisible) return
    // Tapping Settings calls onOpenSettings alone, so the dialog stays until the caller clears
    // isVisible.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onOpenSettings) { Text(stringResource(CoreR.string.settings)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A full-width dialog around [content]; the content closes it. */
@Composable
fun AppDialog(content: @Composable () -> Unit) {
    // onDismissRequest is empty, so back presses and outside taps do nothing; the dialog closes
    // only when the caller stops composing AppDialog.
    Dialog(onDismissRequest = {}, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        content()
    }
}

/** [content] over the screen, in a full-size dialog; the content closes it. */
@Composable
fun ActionOverlay(content: @Composable () -> Unit) {
    // decorFitsSystemWindows = false lets the window extend behind the system bars, so content
    // must handle insets itself; as in AppDialog, back presses and outside taps are ignored.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        content()
    }
}

/** A small snackbar with [message] and a close action while [isVisible] is true. */
@Composable
fun SmallTextSnackBarWarning(message: String, isVisible: Boolean, onDismiss: () -> Unit) {
    if (!isVisible) return
    // The box fills only the width, so the snackbar's vertical position depends on where the
    // caller places this composable; 16 dp of padding surrounds it.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Snackbar(
            action = { TextButton(onClick = onDismiss) { Text(stringResource(CoreR.string.ok)) } },
        ) {
            Text(message, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A tooltip bubble with [informationText]; a tap outside calls [onDismissTooltip]. */
@Composable
fun InformationTooltipText(informationText: String, shouldShowTooltip: Boolean, onDismissTooltip: () -> Unit) {
    if (!shouldShowTooltip) return
    // Popup is placed at the top centre of its parent layout, not of the screen; a tap outside
    // calls onDismissTooltip, which must clear shouldShowTooltip.
    Popup(alignment = Alignment.TopCenter, onDismissRequest = onDismissTooltip) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.inverseSurface,
            contentColor = MaterialTheme.colorScheme.inverseOnSurface,
        ) {
            // The inverse colours make the bubble stand out from the screen in both light and dark
            // themes.
            Text(informationText, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * The reset-password style input: [label]ed field starting at [value]; [buttonLabel] hands the
 * text to [sendClick], [cancelLable] calls [cancel].
 */
@Composable
fun InputDialog(
    title: String,
    label: String,
    value: String,
    buttonLabel: String,
    cancelLable: String,
    show: Boolean,
    sendClick: (String) -> Unit,
    cancel: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    if (!show) return
    // As in TextInputDialog, the text resets to value when value changes or the dialog is hidden;
    // keyboardType only picks the keyboard and does not filter what is typed.
    var text by remember(value) { mutableStateOf(value) }
    // A tap outside calls cancel, just as the cancel button does; the send button does not close
    // the dialog itself.
    AlertDialog(
        onDismissRequest = cancel,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(label) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = { TextButton(onClick = { sendClick(text) }) { Text(buttonLabel) } },
        dismissButton = { TextButton(onClick = cancel) { Text(cancelLable) } },
    )
}
