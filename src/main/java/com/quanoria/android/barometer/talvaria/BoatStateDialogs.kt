/*
 * Compose dialogs that let the user set boat state by tapping one text option from a list. Each
 * wrapper reads its option labels from string resources and hands them to OptionsDialog, which
 * reports back the tapped label. The wrapper then compares that label against its own labels to
 * choose a BoatEmoji or SailType. SailTypesDialog chains two dialogs through remembered state:
 * first a sail list, then an UpDownDialog titled with the chosen sail.
 */
package com.quanoria.android.barometer.talvaria

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import com.telvilor.coreui.R

import java.util.Locale

@Composable
fun MooredStateDialog(
    visible: Boolean,
    onSet: (BoatEmoji) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning here means nothing is composed while hidden, so the visible flag passed on below
    // is always true.
    if (!visible) return

    val context = LocalContext.current
    // Lowercases the label, then title-cases only its first character in the default locale, so
    // "AT SEA" becomes "At sea". These same strings are shown and later matched against the tapped
    // text.
    val mooredLabel = context.getString(R.string.boat_moored).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    val atSeaLabel = context.getString(R.string.boat_at_sea).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    val title = stringResource(R.string.mooring_lines)
    val options = listOf(mooredLabel, atSeaLabel)

    OptionsDialog(
        visible = visible,
        title = title,
        options = options,
        onOption = { result ->
            val onBoat = when (result) {
                // The result is matched by string equality. Only the moored label gives UP; any
                // other text, including the at-sea label, gives DOWN.
                mooredLabel -> BoatEmoji.UP
                else -> BoatEmoji.DOWN
            }
            onSet(onBoat)
        },
        onDismiss = onDismiss
    )
}

@Composable
fun OnOffDialog(
    visible: Boolean,
    title: String,
    onSet: (BoatEmoji) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!visible) return

    val context = LocalContext.current
    // Uses the same first-letter normalization as the mooring labels, so the tapped option
    // compares equal to onLabel.
    val onLabel = context.getString(R.string.on).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    val offLabel = context.getString(R.string.off).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    val options = listOf(onLabel, offLabel)

    OptionsDialog(
        visible = visible,
        title = title,
        options = options,
        onOption = { result ->
            val onBoat = when (result) {
                // The on label maps to UP; the off label, or any other text, falls through to
                // DOWN.
                onLabel -> BoatEmoji.UP
                else -> BoatEmoji.DOWN
            }
            onSet(onBoat)
        },
        onDismiss = onDismiss
    )
}

@Composable
fun UpDownDialog(
    visible: Boolean,
    title: String,
    onSet: (BoatEmoji) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!visible) return

    val context = LocalContext.current
    // These labels are used as read, with no case change, and are compared as-is in onOption.
    val upLabel = context.getString(R.string.up)
    val downLabel = context.getString(R.string.down)

    val options = listOf(upLabel, downLabel)

    OptionsDialog(
        visible = visible,
        title = title,
        options = options,
        onOption = { result ->
            val boatEmoji = when (result) {
                upLabel -> BoatEmoji.UP
                else -> BoatEmoji.DOWN
            }
            onSet(boatEmoji)
        },
        onDismiss = onDismiss
    )
}

// First lets the user pick a sail, then asks whether it is up or down.
@Composable
fun SailTypesDialog(
    visible: Boolean,
    sailTypes: List<SailType>,
    onSet: (SailType, BoatEmoji) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!visible) return

    val context = LocalContext.current

    // typeSelected holds the tapped sail label and decides which of the two dialogs is visible;
    // typeActivated holds the SailType mapped from that label. Both are remembered across
    // recompositions.
    var typeSelected by remember { mutableStateOf<String?>(null) }
    var typeActivated by remember { mutableStateOf<SailType?>(null) }

    // This remember has no key, so the list is built on the first composition and then kept.
    // Entries always follow the fixed order jib, genoa, spinnaker, main, whatever the input order:
    // [MAIN, JIB] yields the jib label, then the main label.
    val sailOptions by remember {
        mutableStateOf(
            buildList {
                if (sailTypes.contains(SailType.JIB)) add(context.getString(R.string.sail_jib))
                if (sailTypes.contains(SailType.GENOA)) add(context.getString(R.string.sail_genoa))
                if (sailTypes.contains(SailType.SPINNAKER)) add(context.getString(R.string.sail_spinnaker))
                if (sailTypes.contains(SailType.MAIN)) add(context.getString(R.string.sail_main))
            }
        )
    }

    // Shown only after a sail is picked. Choosing up or down calls onSet only when typeActivated
    // is non-null, then clears the selection and calls onDismiss. Dismissing instead calls
    // onDismiss without clearing typeSelected.
    UpDownDialog(
        visible = typeSelected != null,
        title = typeSelected ?: "",
        onSet = { onBoatEmoji ->
            typeActivated?.let { sailType ->
                onSet(sailType, onBoatEmoji)
            }
            typeSelected = null
            onDismiss()
        },
        onDismiss = onDismiss
    )

    // Visible while no sail is chosen. Tapping an option sets typeSelected, which hides this list
    // and shows UpDownDialog on the next recomposition.
    OptionsDialog(
        visible = typeSelected == null,
        title = stringResource(R.string.sail),
        options = sailOptions,
        onOption = { selected ->
            typeSelected = selected
            typeActivated = when (selected) {
                // Maps the tapped label back by comparing it with freshly read resource strings.
                // If two sail strings had the same text, the first matching branch wins. A label
                // that matches nothing gives null, so onSet is skipped later.
                context.getString(R.string.sail_jib) -> SailType.JIB
                context.getString(R.string.sail_genoa) -> SailType.GENOA
                context.getString(R.string.sail_spinnaker) -> SailType.SPINNAKER
                context.getString(R.string.sail_main) -> SailType.MAIN
                else -> null
            }
        },
        onDismiss = onDismiss
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsDialog(
    visible: Boolean,
    title: String,
    options: List<String>,
    onOption: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!visible) return

    // A dismiss request from outside the dialog, such as a back press or a tap outside, goes to
    // the same onDismiss as the cancel button.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            // Each row reports its own text, so callers can only tell options apart by string
            // equality.
            options.forEach { option ->
                Text(
                    text = option,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOption(option) }
                        .padding(vertical = 12.dp)
                )
            }
            // The cancel text comes from the platform's android.R strings, not the app's own
            // resources.
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        }
    }
}
