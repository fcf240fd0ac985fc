/*
 * Two height pickers. The centimetre one reuses the shared single-wheel showUnitPicker with the
 * height title. The feet-and-inches one builds its own dialog with two wheels side by side. In
 * that dialog, onExpand is the closing callback: dismissing, cancelling and a successful confirm
 * all call it. onChange only ever receives parsed integers.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.telvilor.coreui.R

/** The height picker in cm (50..250), laid out as the weight picker under the height title. */
@Composable
fun showHeightCmPicker(currentCm: Int, onExpand: () -> Unit, onChange: (Int) -> Unit) =
    showUnitPicker(50, 250, currentCm, stringResource(R.string.cm), onExpand, onChange, titleRes = R.string.choose_your_height)

/**
 * The height picker in feet (1..8) and inches (0..11), laid out as the weight picker; the confirm
 * button hands both on and closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHeightFtInPicker(baseFt: Int, baseIn: Int, onChange: (Int, Int) -> Unit, onExpand: () -> Unit) {
    val feet = ActionButtonComposables.rememberTextInputState()
    val inches = ActionButtonComposables.rememberTextInputState()
    val shape = RoundedCornerShape(12.dp)
    BasicAlertDialog(
        onDismissRequest = onExpand,
        modifier = Modifier.fillMaxWidth().clip(shape).background(MaterialTheme.colorScheme.surface, shape),
    ) {
        Column(Modifier.padding(20.dp, 28.dp, 20.dp, 12.dp)) {
            Text(stringResource(R.string.choose_your_height), Modifier.padding(start = 16.dp, bottom = 16.dp), style = MaterialTheme.typography.titleLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The wheel lists 1..8, so foot count baseFt sits at index baseFt - 1. For
                // example, 6 ft gives index 5.
                ActionButtonComposables.TextPicker((1..8).map { "$it" }, feet, Modifier.weight(1f), baseFt - 1, 5)
                Text(stringResource(R.string.feet), Modifier.padding(horizontal = 12.dp))
                // Inches start at 0, so baseIn is already its own index: 3 in gives index 3.
                ActionButtonComposables.TextPicker((0..11).map { "$it" }, inches, Modifier.weight(1f), baseIn, 5)
                Text(stringResource(R.string.inch), Modifier.padding(horizontal = 12.dp))
            }
            Row(Modifier.padding(top = 24.dp).fillMaxWidth(), Arrangement.End) {
                // Cancel closes the dialog without calling onChange.
                TextButton(onClick = onExpand) { ButtonContentFactory(5)(this) }
                // Confirm reads the text each wheel state holds. If either text fails to parse as
                // an integer, nothing is handed on and the dialog stays open.
                TextButton(onClick = {
                    val ft = feet.text.value.toIntOrNull()
                    val inch = inches.text.value.toIntOrNull()
                    if (ft != null && inch != null) {
                        // onChange runs before onExpand, so the values are delivered before the
                        // dialog is told to close.
                        onChange(ft, inch)
                        onExpand()
                    }
                }) { ButtonContentFactory(6)(this) }
            }
        }
    }
}
