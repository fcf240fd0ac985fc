/*
 * Builds the boat setup screen of the intro: a header with a back arrow and a title, a scrolling
 * list of on/off equipment rows, and a start button. BoatTypeScreen keeps one remembered boolean
 * state per row and draws each row with SelectionOption, whose whole surface flips that state. The
 * sail rows appear only while current holds a Sailboat. The start button passes isSailingBoat,
 * onSelect and the row states to a BoatConfigAction and invokes it at once.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import boat.Boat
import boat.EngineChecklistItem
import boat.MooringLinesChecklistItem
import boat.Motorboat
import boat.Sailboat
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.telvilor.coreui.R
import defaults.defaultBoat
import icons.ChartIcons

/**
 * Draws one toggle row (icon, label and switch) inside an ActionButtonComposables. The caller owns
 * the checked value and changes it in onClick, so the row shows whatever value the caller passes
 * in on the next composition.
 */
@Composable
fun SelectionOption(
    iconResId: Int,
    textResId: Int,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ActionButtonComposables(
        modifier = modifier
            .clickable { onClick() },
        primaryAction = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinting with onBackground gives any drawable passed in the theme's text color;
                // the icon is decorative, so it has no content description.
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
                Text(
                    text = stringResource(textResId),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
                // The weighted spacer takes all free width, which pushes the switch to the row's
                // right edge whatever the label length.
                Spacer(modifier = Modifier.weight(1f))
                // With onCheckedChange set to null the switch only displays the state and takes no
                // input. Taps on it reach the row's clickable, so each row has a single toggle
                // path.
                Switch(
                    checked = checked,
                    onCheckedChange = null
                )
            }
        },
        contentPaddingValues = 0.8.dp,
    )
}

/**
 * isSailingBoat chooses both the boat type held in current and the title string. onBack is called
 * from the back arrow, and onSelect is handed to BoatConfigAction when the start button is
 * pressed.
 */
@Composable
fun BoatTypeScreen(
    isSailingBoat: Boolean,
    onSelect: (Boat) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The type of this boat decides whether the sail rows are shown; the starting defaultBoat() is
    // replaced just below on each composition.
    val current = remember { mutableStateOf(defaultBoat()) }
    // The four sail toggles start off, while the anchor, engine and mooring-line toggles start on.
    val spinaker = remember { mutableStateOf(false) }
    val genoa = remember { mutableStateOf(false) }
    val jib = remember { mutableStateOf(false) }
    val mainSail = remember { mutableStateOf(false) }
    val regrderState = remember { mutableStateOf(true) }
    // The delegated var reads and writes regrderState.value, so the anchor row flips the same
    // state object that is later passed to BoatConfigAction.
    var regrder by regrderState
    val engine = remember { mutableStateOf(true) }
    val mooringLines = remember { mutableStateOf(true) }

    // When isSailingBoat is true this is a Motorboat with engine and mooring-line checklist items,
    // both unchecked with checkedAt 0. When it is false, this is defaultBoat().
    current.value = if(isSailingBoat) {
        Motorboat(
            otherEquipments = listOf(
                EngineChecklistItem(
                    id = "engine"
                ).apply {
                    isChecked = false
                    checkedAt = 0L
                },
                MooringLinesChecklistItem(
                    id = "mooring_lines"
                ).apply {
                    isChecked = false
                    checkedAt = 0L
                }
            )
        )
    }else{
        defaultBoat()
    }

    println("=========== boat_ismotorboat333333 $isSailingBoat")

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // The trailing weighted spacer keeps the title right next to the back arrow.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                imageVector = ChartIcons.Back,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onBack() },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
            Text(
                text = stringResource(
                    if(isSailingBoat) R.string.motorboat else R.string.sailboat),
                modifier = Modifier.padding(start = 16.dp),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        // Weight 1 gives this list all the height left between the header and the button, so long
        // lists scroll here while the start button stays on screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the rows are conditional: the four sail states are remembered above either way,
            // so their values survive while the rows are hidden.
            if (current.value is Sailboat) {
                SelectionOption(
                    iconResId = R.drawable.ic_sail,
                    textResId = R.string.sail_spinnaker,
                    checked = spinaker.value,
                    onClick = {
                        spinaker.value = !spinaker.value
                    }
                )
                SelectionOption(
                    iconResId = R.drawable.ic_sail,
                    textResId = R.string.sail_genoa,
                    checked = genoa.value,
                    onClick = {
                        genoa.value = !genoa.value
                    }
                )
                SelectionOption(
                    iconResId = R.drawable.ic_sail,
                    textResId = R.string.sail_jib,
                    checked = jib.value,
                    onClick = {
                        jib.value = !jib.value
                    }
                )
                SelectionOption(
                    iconResId = R.drawable.ic_sail,
                    textResId = R.string.sail_main,
                    checked = mainSail.value,
                    onClick = {
                        mainSail.value = !mainSail.value
                    }
                )
            }

            SelectionOption(
                iconResId = R.drawable.ic_anchor,
                textResId = R.string.anchor,
                checked = regrder,
                onClick = {
                    regrder = !regrder
                }
            )
            SelectionOption(
                iconResId = R.drawable.ic_engine,
                textResId = R.string.engine,
                checked = engine.value,
                onClick = {
                    engine.value = !engine.value
                }
            )
            SelectionOption(
                iconResId = R.drawable.ic_mooring,
                textResId = R.string.mooring_lines,
                checked = mooringLines.value,
                onClick = {
                    mooringLines.value = !mooringLines.value
                }
            )
        }

        // Each tap builds a new BoatConfigAction and invokes it immediately. It receives the state
        // holders themselves, not snapshots of their boolean values.
        ActionButton(
            text = stringResource(R.string.lets_start),
            onClick = {
                // The boat built from the toggles goes to onSelect
                BoatConfigAction(isSailingBoat, onSelect, regrderState, engine, mooringLines, jib, genoa, spinaker, mainSail).invoke()
            }
        )
    }
}
