/*
 * Renders one log entry screen in Compose, either read-only or editable depending on data.isNew.
 * TalvaRiaRoute collects the view model's UI state and passes it down with callbacks bound to view
 * model methods. TalvaRiaScaffold picks a landscape or portrait layout and shows TalvaRiaContent
 * only once that state is non-null. The content stacks a map, notes, time, GPS, engine, fuel and
 * optional weather rows, with a save button for new entries. Emoji buttons and dialogs never hold
 * their own copy of the notes: they append to data.notes and send the result back through
 * onNotesChanged, so the view model's state is the single source of the text.
 */
package com.quanoria.android.barometer.talvaria

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talvaria.ui.EmojiButton
import app.talvaria.ui.TalvaRiaUI
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.map.OSMMap
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.isTablet
import com.quanoria.android.barometer.talvaria.model.TalvaRiaEmoji
import com.telvilor.coreui.R
import icons.EditDateIcon
import org.osmdroid.util.GeoPoint
import ui.map.MapDataUI
import ui.map.Marker
import java.util.Date

/**
 * Lays out the entry body: a scrolling column of sections above a save button that stays outside
 * the scroll, so it remains visible however long the list gets.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun TalvaRiaContent(
    data: TalvaRiaUI,
    onNotesChanged: (String) -> Unit,
    onFuelNotesChanged: (String) -> Unit,
    onEngineOn: (Boolean) -> Unit,
    onSailOn: (SailType, Boolean) -> Unit,
    onAnchorDown: (Boolean) -> Unit,
    onMooringLinesOn: (Boolean) -> Unit,
    onSave: () -> Unit,
    onNewDate: (Date?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept because the dialog callback below runs outside composition, where the composable
    // stringResource cannot be called, so the string is resolved through the Context instead.
    val context = LocalContext.current
    // Held only in this composition, so the flag resets when the screen leaves composition; it is
    // separate from the engine flag inside EngineAndEmojiSection.
    var showEngineDialog by remember { mutableStateOf(false) }

    EngineDialog(
        showEngineDialog,
        stringResource(R.string.engine),
        { isOn ->
            onEngineOn(isOn)
            // The engine string is appended straight onto the existing notes with no separator,
            // after onEngineOn has already been called, and the dialog is closed last.
            onNotesChanged(data.notes + context.getString(if (isOn) R.string.engine_on else R.string.engine_off))
            showEngineDialog = false
        },
        { showEngineDialog = false },
    )
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives this column whatever height the save button leaves, and verticalScroll
        // lets it overflow that height.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            MapSection(data)
            NotesSection(data, onNotesChanged, onEngineOn, onSailOn, onAnchorDown, onMooringLinesOn)
            // A fresh Date is built from dateDomain on every recomposition; editing is allowed
            // only for new entries.
            DateRow(Date(data.dateDomain), data.time, onNewDate, data.isNew)
            IconLabelRow(stringResource(R.string.gps))
            InfoRow(stringResource(R.string.latitude), data.latitude)
            // Every second info row gets a faint onBackground tint at 10% alpha, giving striped
            // rows.
            InfoRow(
                stringResource(R.string.longitude),
                data.longitude,
                Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
            )
            InfoRow(stringResource(R.string.bearing), formatPair(data.heading))
            InfoRow(
                stringResource(R.string.elapsed_time),
                data.elapsedTime,
                Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
            )
            InfoRow(stringResource(R.string.elapsed_distance), formatPair(data.elapsedDistance))
            // The touch icon and the click that opens the engine dialog both apply only while the
            // entry is new.
            IconLabelRow(
                stringResource(R.string.engine),
                if (data.isNew) R.drawable.ic_touch else null,
                Modifier.clickable(enabled = data.isNew) { showEngineDialog = true }
            )
            InfoRow(
                stringResource(R.string.status),
                stringResource(if (data.engineIsOn) R.string.engine_on else R.string.engine_off),
                Modifier.clickable(enabled = data.isNew) { showEngineDialog = true }
            )
            InfoRow(stringResource(R.string.engine_hours), data.engineRunTime)
            FuelSection(data, onFuelNotesChanged)
            // Copied into a local so the null check below smart-casts it to non-null.
            val weather = data.weather
            if (weather != null) {
                IconLabelRow(stringResource(R.string.weather))
                // Temperature is shown as is, while the other weather values are nullable and fall
                // back to "-".
                InfoRow(stringResource(R.string.temperature), weather.temperature.first)
                InfoRow(
                    stringResource(R.string.wind_speed),
                    weather.windSpeed?.first ?: "-",
                    Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
                )
                InfoRow(
                    stringResource(R.string.wind_direction),
                    weather.windDirection?.first ?: "-"
                )
                InfoRow(
                    stringResource(R.string.cloudiness),
                    weather.cloudiness?.first ?: "-",
                    Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
                )
                InfoRow(
                    stringResource(R.string.humidity),
                    weather.humidity?.first ?: "-"
                )
                InfoRow(
                    stringResource(R.string.pressure),
                    weather.pressure?.first ?: "-",
                    Modifier.background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f))
                )
            }
        }
        // New entries get the save button; saved ones are read-only and have none.
        if (data.isNew) {
            PrimaryButton(
                text = stringResource(R.string.save),
                onClick = onSave,
                modifier = Modifier.padding(12.dp)
            )
        }
    }
}

/**
 * While data is null, only the back button (and in portrait an empty title) is drawn, with no
 * content. Landscape puts the back button beside the content to save height; portrait uses a top
 * bar.
 */
@Composable
fun TalvaRiaScaffold(
    data: TalvaRiaUI?,
    onNotesChanged: (String) -> Unit,
    onFuelNotesChanged: (String) -> Unit,
    onEngineOn: (Boolean) -> Unit,
    onSailOn: (SailType, Boolean) -> Unit,
    onAnchorDown: (Boolean) -> Unit,
    onMooringLinesOn: (Boolean) -> Unit,
    onSave: () -> Unit,
    onGoBack: () -> Unit,
    onNewDate: (Date?) -> Unit,
    modifier: Modifier,
) {
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Scaffold { padding ->
            Row(modifier.padding(padding)) {
                IconButton(onClick = onGoBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                if (data != null) {
                    TalvaRiaContent(
                        data,
                        onNotesChanged,
                        onFuelNotesChanged,
                        onEngineOn,
                        onSailOn,
                        onAnchorDown,
                        onMooringLinesOn,
                        onSave,
                        onNewDate,
                    )
                }
            }
        }
    } else {
        Scaffold(
            topBar = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onGoBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                    // orEmpty leaves the title blank until the state arrives.
                    Text(data?.time.orEmpty(), style = MaterialTheme.typography.titleLarge)
                }
            }
        ) { padding ->
            Box(modifier.padding(padding)) {
                if (data != null) {
                    TalvaRiaContent(
                        data,
                        onNotesChanged,
                        onFuelNotesChanged,
                        onEngineOn,
                        onSailOn,
                        onAnchorDown,
                        onMooringLinesOn,
                        onSave,
                        onNewDate,
                    )
                }
            }
        }
    }
}

/**
 * Shows a fixed-height map centred on the entry's coordinates, with one marker there.
 */
@Composable
private fun MapSection(data: TalvaRiaUI, modifier: Modifier = Modifier) {
    println("=============== mapdata ${data.latitude} ${data.longitude}")
    val markers = listOf(Marker(data.latitudeDomain, data.longitudeDomain, 0L))
    val location = GeoPoint(data.latitudeDomain, data.longitudeDomain)
    // Keyed on the two coordinates, so the map data object is rebuilt only when the position
    // changes, not on every recomposition.
    val mapData = remember(data.latitudeDomain, data.longitudeDomain) {
        MapDataUI().apply {
            this.location = location
            genericMarkers = markers
        }
    }
    OSMMap(
        cameraState = remember(location) { CameraState(location, 14.0) },
        data = mapData,
        tileSource = null,
        tilesOverlays = emptyList(),
        onMapMove = {},
        modifier = modifier
            .fillMaxWidth()
            .height(if (isTablet()) 260.dp else 160.dp)
            .clipToBounds(),
        boundingBox = null,
        hideBoundingBox = true,
    )
}

/**
 * Entry point wired to the navigation graph; the view model comes from Hilt unless one is passed
 * in.
 */
@Composable
fun TalvaRiaRoute(
    modifier: Modifier = Modifier,
    onGoBack: () -> Unit,
    viewModel: TalvaRiaViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and the value can be null, which the
    // scaffold handles.
    val data by viewModel.uiState.collectAsStateWithLifecycle()

    TalvaRiaScaffold(
        data,
        viewModel::onNotesChanged,
        viewModel::onFuelNotesChanged,
        viewModel::setEngineOn,
        viewModel::setSailUp,
        viewModel::setAnchorDown,
        viewModel::setMooringLinesOn,
        {
            // Save is requested before navigating back, so the call reaches the view model while
            // this screen is still active.
            viewModel.onSave()
            onGoBack()
        },
        onGoBack,
        { date -> date?.let(viewModel::onDateChanged) },
        modifier,
    )
}

/**
 * Label on the left, value pushed to the right by the weighted spacer; the caller's modifier comes
 * first, so its background covers the padded area.
 */
@Composable
private fun InfoRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.weight(1f))
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The whole row opens the date picker when editable; the picker's dismiss callback clears the flag
 * that shows it.
 */
@Composable
private fun DateRow(
    date: Date,
    time: String,
    onNewDate: (Date?) -> Unit,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
) {
    var showDatePicker by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable(enabled = isEditable) { showDatePicker = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted so the nested row takes the free width and the edit icon sits at the end.
        InfoRow(stringResource(R.string.time), time, Modifier.weight(1f))
        if (isEditable) {
            Image(
                imageVector = EditDateIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .padding(start = 4.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
        }
    }
    if (showDatePicker) {
        // onNewDate goes to the picker unchanged, so a null result reaches the caller, where
        // TalvaRiaRoute ignores it.
        TalvaRiaDatePicker(date, onNewDate, { showDatePicker = false })
    }
}

/**
 * Shows one button per available boat feature plus up and down, each appending text to the notes
 * through onEmoji. Sail, anchor, engine and mooring lines open their own dialog first, each driven
 * by its own visibility flag.
 */
@Composable
fun EngineAndEmojiSection(
    data: TalvaRiaUI,
    engineOn: Boolean,
    onEngineOn: (Boolean) -> Unit,
    onSailOn: (SailType, Boolean) -> Unit,
    onAnchorDown: (Boolean) -> Unit,
    onMooringLinesOn: (Boolean) -> Unit,
    onEmoji: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    var showSailDialog by remember { mutableStateOf(false) }
    var showAnchorDialog by remember { mutableStateOf(false) }
    var showEngineDialog by remember { mutableStateOf(false) }
    var showMooringLinesDialog by remember { mutableStateOf(false) }

    SailDialog(
        showSailDialog,
        data.sailTypes,
        { sail, isOn, text ->
            onEmoji(text)
            onSailOn(sail, isOn)
        },
        { showSailDialog = false },
    )
    AnchorDialog(
        showAnchorDialog,
        stringResource(R.string.anchor),
        { isDown ->
            onAnchorDown(isDown)
            // The same anchor label is appended whether isDown is true or false.
            onEmoji(context.getString(R.string.anchor))
            showAnchorDialog = false
        },
        { showAnchorDialog = false },
    )
    MooringLinesDialog(
        showMooringLinesDialog,
        { isOn ->
            onMooringLinesOn(isOn)
            // As with the anchor, one mooring lines label is appended for both states.
            onEmoji(context.getString(R.string.mooring_lines))
            showMooringLinesDialog = false
        },
        { showMooringLinesDialog = false },
    )
    EngineDialog(
        showEngineDialog,
        stringResource(R.string.engine),
        { isOn ->
            onEngineOn(isOn)
            // Unlike the other dialogs, the appended text depends on the choice: engine on or
            // engine off.
            onEmoji(context.getString(if (isOn) R.string.engine_on else R.string.engine_off))
            showEngineDialog = false
        },
        { showEngineDialog = false },
    )
    Row(modifier.fillMaxWidth()) {
        // Rebuilt on each recomposition from the boat's features; UP and DOWN are always present.
        // For a boat with only an engine, the list is ENGINE, UP, DOWN.
        val emojis = buildList {
            if (data.sailTypes.isNotEmpty()) add(TalvaRiaEmoji.SAIL)
            if (data.hasAnchor) add(TalvaRiaEmoji.ANCHOR)
            if (data.hasEngine) add(TalvaRiaEmoji.ENGINE)
            if (data.hasMooringLines) add(TalvaRiaEmoji.MOORING_LINES)
            add(TalvaRiaEmoji.UP)
            add(TalvaRiaEmoji.DOWN)
        }
        // Every button receives engineOn as well as the shared selection handler.
        emojis.forEach { emoji ->
            emoji.EmojiButton(
                engineOn,
                { selected ->
                    // Emojis with a dialog open it, the others are passed on directly.
                    when (selected) {
                        TalvaRiaEmoji.SAIL -> showSailDialog = true
                        TalvaRiaEmoji.ANCHOR -> showAnchorDialog = true
                        TalvaRiaEmoji.ENGINE -> showEngineDialog = true
                        TalvaRiaEmoji.MOORING_LINES -> showMooringLinesDialog = true
                        else -> onEmoji(selected.emoji)
                    }
                },
                Modifier.weight(if (emoji == TalvaRiaEmoji.ENGINE) 0.2f else 0.16f)
            )
        }
    }
}

/**
 * New entries get a multi-line notes field plus the emoji row; saved entries show the notes as
 * plain text.
 */
@Composable
private fun NotesSection(
    data: TalvaRiaUI,
    onNotesChanged: (String) -> Unit,
    onEngineOn: (Boolean) -> Unit,
    onSailOn: (SailType, Boolean) -> Unit,
    onAnchorDown: (Boolean) -> Unit,
    onMooringLinesOn: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxWidth()) {
        if (data.isNew) {
            OutlinedTextField(
                value = data.notes,
                onValueChange = onNotesChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Notes") },
                placeholder = { Text(stringResource(R.string.write_your_notes)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text
                ),
                singleLine = false
            )
            // Each emoji or dialog text is appended to the current data.notes with no separator
            // and sent back as the whole new notes string.
            EngineAndEmojiSection(
                data,
                data.engineIsOn,
                onEngineOn,
                onSailOn,
                onAnchorDown,
                onMooringLinesOn,
                onEmoji = { text -> onNotesChanged(data.notes + text) }
            )
        } else {
            Text(
                data.notes,
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Same split as the notes: an editable single-line field for new entries, plain text otherwise.
 */
@Composable
private fun FuelSection(
    data: TalvaRiaUI,
    onFuelNotesChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        if (data.isNew) {
            OutlinedTextField(
                value = data.fuelNotes,
                onValueChange = onFuelNotesChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Fuel Notes") },
                placeholder = { Text(stringResource(R.string.write_your_fuel_notes)) },
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text
                ),
                singleLine = true
            )
        } else {
            Text(
                data.fuelNotes,
                Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Section header: the title fills the row and an optional drawable, given as a resource id, is
 * tinted and placed at the end; null means no icon.
 */
@Composable
private fun IconLabelRow(title: String, icon: Int? = null, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .padding(top = 24.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyLarge
        )
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
        }
    }
}

/**
 * Joins both halves with one space, so Pair("12.5", "nm") gives "12.5 nm"; a null half is printed
 * as "null" by the string template.
 */
private fun formatPair(pair: Pair<*, *>): String {
    return "${pair.first} ${pair.second}"
}
