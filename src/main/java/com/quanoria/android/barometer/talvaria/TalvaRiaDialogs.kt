/*
 * Wraps the log screen's generic mark dialogs so each reports the Boolean or sail its caller
 * wants, and adds a date picker. Visibility and dismissal pass straight through. The sail wrapper
 * also turns stored sail keys back into SailType values and builds the note text. The date picker
 * has no visible flag, so it shows for as long as the caller composes it.
 */
package com.quanoria.android.barometer.talvaria

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import boat.Sail
import com.quanoria.android.apps.sytavia.equipmentLabel
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.barometer.talvaria.model.BoatEmoji
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import ui.appendEmoji

/**
 * The log screen's sail question: which sail ([sailTypes] holds the boat's sail keys), then up or
 * down. Reports the sail, whether it went up, and the text the log notes get.
 */
@Composable
internal fun SailDialog(
    visible: Boolean,
    sailTypes: List<String>,
    onSet: (SailType, Boolean, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Read during composition because the onSet lambda runs later, outside composition, and
    // equipmentLabel still needs a Context there.
    val context = LocalContext.current
    // Keys are matched with the same sailKey function the UI mapper used to make them. A key
    // matching no SailType is dropped, and key order and duplicates are kept.
    SailTypesDialog(
        visible = visible,
        sailTypes = sailTypes.mapNotNull { key -> SailType.entries.firstOrNull { sails.sailKey(it) == key } },
        onSet = { sailType, emoji ->
            val label = equipmentLabel(context, Sail(sailType))
            onSet(sailType, emoji == BoatEmoji.UP, appendEmoji(emoji, label))
        },
        onDismiss = onDismiss,
    )
}

/** Anchor up or down; reports true when the anchor goes down. */
@Composable
internal fun AnchorDialog(visible: Boolean, title: String, onSet: (Boolean) -> Unit, onDismiss: () -> Unit) {
    // DOWN means true here, the reverse of the engine and mooring wrappers.
    UpDownDialog(visible, title, { emoji -> onSet(emoji == BoatEmoji.DOWN) }, onDismiss)
}

/** Engine on or off; reports true when it is switched on. */
@Composable
internal fun EngineDialog(visible: Boolean, title: String, onSet: (Boolean) -> Unit, onDismiss: () -> Unit) {
    // UP means on; any other mark reports false.
    OnOffDialog(visible, title, { emoji -> onSet(emoji == BoatEmoji.UP) }, onDismiss)
}

/** Moored or at sea; reports true when the boat is moored. */
@Composable
internal fun MooringLinesDialog(visible: Boolean, onSet: (Boolean) -> Unit, onDismiss: () -> Unit) {
    MooredStateDialog(visible, { emoji -> onSet(emoji == BoatEmoji.UP) }, onDismiss)
}

/**
 * Picks another day for the log; the time of day of [date] is kept. OK reports the new date
 * (null when no day is selected) and closes the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TalvaRiaDatePicker(date: Date, onNewDate: (Date?) -> Unit, onDismiss: () -> Unit) {
    val state = rememberDatePickerState(initialSelectedDateMillis = date.time)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val selected = state.selectedDateMillis?.let { millis ->
                    val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
                    // The picker's millis are midnight UTC of the chosen day, so the day is read
                    // in UTC; read in a zone west of UTC, it would land on the previous day.
                    Calendar.getInstance().apply {
                        // Setting time first keeps the old hour, minute, second and millisecond;
                        // set then replaces only year, month and day, in the local zone.
                        time = date
                        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                    }.time
                }
                onNewDate(selected)
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}
