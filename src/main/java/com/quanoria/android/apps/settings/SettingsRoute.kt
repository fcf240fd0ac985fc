/*
 * Renders the settings screen and owns the open or closed flag of every picker and confirmation
 * dialog. Each flag is a remembered MutableState handed as an object to SettingsItemActions, which
 * raises it on a row tap. The matching dialog below the Scaffold is composed only while its flag
 * is up, and it lowers the flag when it closes. A chosen value goes to a SettingsRouteOn* handler
 * built around the view model, whose uiState then re-emits the rows. The label helpers at the
 * bottom turn enum entries into string resources.
 */
package com.quanoria.android.apps.settings

import activitymaps.toLabel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.ui.SettingsRowItem
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coredesignsystem.component.TextInputDialog
import com.quanoria.android.barometer.datasource.DataSourceDialog
import com.telvilor.coreui.R

/**
 * The settings tab: the sections of the view model's state as a list of rows. A tap goes through
 * SettingsItemActions, which raises the flag of the row's picker (shown here as a dialog whose
 * choice runs the view model's handler) or hands the row to SettingsItemClickHandler (switches,
 * offline maps, sensors, language, privacy). The screen view is logged once through [onViewed].
 * The shell passes its navigate callbacks (app.navigation.HistoryData) and screen-view logger (t_2).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsRoute(
    onShowNavMenu: () -> kotlin.Unit,
    onOpenAccount: () -> Any?,
    onOpenOfflineMaps: () -> Any?,
    onViewed: () -> Any?,
    onOpenSensors: () -> Any?,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Context of the current composition, used for the speed-unit labels and by the click handler.
    val context = LocalContext.current
    // uiState is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val content by viewModel.uiState.collectAsStateWithLifecycle()
    // content.data holds what the rows and dialogs display, while content.user is read separately
    // for SettingsItemActions.
    val state = content.data
    // Keyed on a constant, so onViewed runs once when the route enters composition and not on each
    // recomposition.
    LaunchedEffect(kotlin.Unit) { onViewed() }

    // The flags live in remember, so they survive recomposition but start closed again whenever
    // SettingsRoute re-enters composition.
    val themePickerVisible = remember { mutableStateOf(false) }
    val displayPickerVisible = remember { mutableStateOf(false) }
    // Unlike the flags, this holds which UnitType the unit dialog edits, and null means that
    // dialog is closed.
    val unitPicker = remember { mutableStateOf<UnitType?>(null) }
    val speedUnitPickerVisible = remember { mutableStateOf(false) }
    val distanceUnitPickerVisible = remember { mutableStateOf(false) }
    val coordinatesFormatPickerVisible = remember { mutableStateOf(false) }
    val sosNumberPickerVisible = remember { mutableStateOf(false) }
    val sosTextPickerVisible = remember { mutableStateOf(false) }
    val chartTimeModePickerVisible = remember { mutableStateOf(false) }
    val audioCuesTimePickerVisible = remember { mutableStateOf(false) }
    val audioCuesDistancePickerVisible = remember { mutableStateOf(false) }
    val gpsFetchTypePickerVisible = remember { mutableStateOf(false) }
    val mapDownloadModePickerVisible = remember { mutableStateOf(false) }
    // This flag opens no dialog of its own; raising it triggers the redirect to the account screen
    // further down.
    val displayLoginDialog = remember { mutableStateOf(false) }
    val displayGarminDisconnectDialog = remember { mutableStateOf(false) }
    val displayPremiumDialog = remember { mutableStateOf(false) }
    val displayStravaDisconnectDialog = remember { mutableStateOf(false) }
    // Drives DataSourceDialog's visible parameter, because that dialog is always composed instead
    // of being wrapped in an if.
    val dataSourceVisible = remember { mutableStateOf(false) }

    // remember(viewModel) builds the click handler once per view model and reuses it across
    // recompositions; the wrapping lambdas call the route's offline-maps and sensors callbacks.
    val itemClickHandler = remember(viewModel) {
        SettingsItemClickHandler({ onOpenOfflineMaps() }, { onOpenSensors() }, context, viewModel)
    }
    // Rebuilt on every recomposition so it sees the current content.user. The flags are passed as
    // MutableState objects, not their values, so SettingsItemActions can raise them.
    val actions = SettingsItemActions(
        content.user,
        SettingsRouteOnGarminConnect(viewModel),
        viewModel::onGarminRefresh,
        SettingsRouteOnStravaConnect(viewModel),
        viewModel::onStravaRefresh,
        { item -> itemClickHandler(item) },
        themePickerVisible,
        displayPickerVisible,
        unitPicker,
        speedUnitPickerVisible,
        distanceUnitPickerVisible,
        coordinatesFormatPickerVisible,
        sosNumberPickerVisible,
        sosTextPickerVisible,
        chartTimeModePickerVisible,
        audioCuesTimePickerVisible,
        audioCuesDistancePickerVisible,
        gpsFetchTypePickerVisible,
        mapDownloadModePickerVisible,
        displayLoginDialog,
        displayGarminDisconnectDialog,
        displayPremiumDialog,
        displayStravaDisconnectDialog,
        dataSourceVisible,
    )

    // The Material AlertDialogs composed after the Scaffold draw in their own window, so their
    // place in this function doesn't affect the layout.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = onShowNavMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Each section becomes a header item, one item per row and a divider, so a section
            // with 3 rows adds 5 items to the list.
            state.data.forEach { section ->
                item {
                    Text(
                        section.title,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                // Rows are tracked by position. A tap and a switch toggle both send row.type to
                // actions, so switches take the same path as every other row.
                items(section.items) { row -> SettingsRow(row, onClick = { actions(row.type) }) }
                // A divider follows every section, the last one included.
                item { HorizontalDivider() }
            }
        }
    }

    // The pickers: each closes by lowering its flag; a choice runs the view model's handler.
    if (themePickerVisible.value) {
        // Options follow ThemeMode's declaration order, each labeled through themeLabel.
        OptionsDialog(
            ThemeMode.entries.map { it to stringResource(themeLabel(it)) },
            SettingsRouteOnThemeSet(viewModel), themePickerVisible,
        )
    }
    // The trip screen's display (SettingsAudioLambdas' labels). The boat build's list has no row that opens it.
    if (displayPickerVisible.value) {
        // Only ADVANCED and SIMPLE are offered, in that order.
        OptionsDialog(
            listOf(TripUIDisplayType.ADVANCED to stringResource(R.string.advanced), TripUIDisplayType.SIMPLE to stringResource(R.string.basic)),
            SettingsRouteOnDisplaySet(viewModel), displayPickerVisible,
        )
    }
    // Composed while a UnitType is held. The chosen unit is passed together with that type, and
    // dismissing sets the holder back to null.
    unitPicker.value?.let { type ->
        DistanceUnitDialog(
            distanceUnit = state.distanceUnit,
            onSet = { unit: Unit -> SettingsRouteOnUnitSet(viewModel)(type, unit) },
            onDismiss = { unitPicker.value = null },
        )
    }
    // DistanceUnit entries in declaration order, labeled through distanceUnitLabel.
    if (distanceUnitPickerVisible.value) {
        OptionsDialog(
            DistanceUnit.entries.map { it to stringResource(distanceUnitLabel(it)) },
            SettingsRouteOnDistanceUnitSet(viewModel), distanceUnitPickerVisible,
        )
    }
    // Speed labels come from toLabel with the Context rather than from stringResource.
    if (speedUnitPickerVisible.value) {
        OptionsDialog(
            SpeedUnit.entries.map { it to it.toLabel(context) },
            SettingsRouteOnSpeedUnitSet(viewModel), speedUnitPickerVisible,
        )
    }
    if (coordinatesFormatPickerVisible.value) {
        OptionsDialog(
            CoordinatesDisplayFormat.entries.map { it to stringResource(coordinatesLabel(it)) },
            SettingsRouteOnCoordinatesFormatSet(viewModel), coordinatesFormatPickerVisible,
        )
    }
    // Real time is listed before activity time.
    if (chartTimeModePickerVisible.value) {
        OptionsDialog(
            listOf(
                ChartTimeMode.REAL_TIME to stringResource(R.string.chart_real_time),
                ChartTimeMode.ACTIVITY_TIME to stringResource(R.string.activity_time),
            ),
            SettingsRouteOnChartTimeModeSet(viewModel), chartTimeModePickerVisible,
        )
    }
    // Labels come from audioCuesTimeLabel, which maps every AudioCuesTime entry.
    if (audioCuesTimePickerVisible.value) {
        OptionsDialog(
            AudioCuesTime.entries.map { it to stringResource(audioCuesTimeLabel(it)) },
            SettingsRouteOnAudioCuesByTimeSet(viewModel), audioCuesTimePickerVisible,
        )
    }
    // Every entry after the first gets an empty label, which makes OptionsDialog draw
    // optionContent instead. The index is shifted down by one, so entry 2 shows
    // DistanceIntervalLabel(state.distanceUnit, 1), and the labels follow the current distance
    // unit.
    if (audioCuesDistancePickerVisible.value) {
        OptionsDialog(
            AudioCuesDistance.entries.mapIndexed { index, cues ->
                // The first entry is "none"; the others are the steps DistanceIntervalLabel names.
                cues to if (index == 0) stringResource(R.string.none) else ""
            },
            SettingsRouteOnAudioCuesByDistanceSet(viewModel), audioCuesDistancePickerVisible,
            optionContent = { index -> if (index > 0) DistanceIntervalLabel(state.distanceUnit, index - 1)()(this) },
        )
    }
    // Three fetch types, from most accurate to power saving, each applied through
    // SettingsRouteOnGpsIntervalSet.
    if (gpsFetchTypePickerVisible.value) {
        OptionsDialog(
            listOf(
                LocationFetchType.HIGH_ACCURACY to stringResource(R.string.most_accurate),
                LocationFetchType.BALANCED to stringResource(R.string.balanced),
                LocationFetchType.POWER_SAVE to stringResource(R.string.power_save),
            ),
            SettingsRouteOnGpsIntervalSet(viewModel), gpsFetchTypePickerVisible,
        )
    }
    // Two modes: Wi-Fi only, and Wi-Fi plus cellular.
    if (mapDownloadModePickerVisible.value) {
        OptionsDialog(
            listOf(
                MapDownloadMode.WIFI_ONLY to stringResource(R.string.wifi_only),
                MapDownloadMode.WIFI_CELLULAR to stringResource(R.string.wifi_and_cellular),
            ),
            SettingsRouteOnMapDownloadModeSet(viewModel), mapDownloadModePickerVisible,
        )
    }
    // Opens with the stored number; a null number shows as an empty field.
    if (sosNumberPickerVisible.value) {
        TextValueDialog(R.string.sos_rescue_phone_number, state.sosNumber, SettingsRouteOnSosNumber(viewModel), sosNumberPickerVisible)
    }
    // The same editor for the rescue message, prefilled with state.sosText.
    if (sosTextPickerVisible.value) {
        TextValueDialog(R.string.rescue_message, state.sosText, SettingsRouteOnSosText(viewModel), sosTextPickerVisible)
    }
    // The boat's data source: GPS (offered while the GPS provider is on), a Bluetooth device or TCP NMEA.
    DataSourceDialog(
        visible = dataSourceVisible.value,
        enabled = state.hasGps,
        onDismiss = { dataSourceVisible.value = false },
    )
    // Garmin/Strava without an account: the account screen signs in.
    if (displayLoginDialog.value) {
        // The effect enters composition when the flag turns true. Lowering the flag first lets a
        // later tap raise it again. Neither statement suspends, so onOpenAccount runs before the
        // recomposition that removes this effect can cancel it.
        LaunchedEffect(kotlin.Unit) {
            displayLoginDialog.value = false
            onOpenAccount()
        }
    }
    // Confirming runs the Garmin disconnect handler; dismissing lowers the flag.
    if (displayGarminDisconnectDialog.value) {
        ChoiceDialog(
            onSet = { SettingsRouteOnGarminDisconnect(viewModel)() },
            onDismiss = { displayGarminDisconnectDialog.value = false },
        )
    }
    // The Strava counterpart of the Garmin confirmation above.
    if (displayStravaDisconnectDialog.value) {
        ChoiceDialog(
            onSet = { SettingsRouteOnStravaDisconnect(viewModel)() },
            onDismiss = { displayStravaDisconnectDialog.value = false },
        )
    }
}

/** One settings row: title, the value as supporting text, and a switch for the rows that have one. */
@Composable
private fun SettingsRow(row: SettingsRowItem, onClick: () -> kotlin.Unit) {
    // supportingContent and trailingContent are null when their values are. The Switch's checked
    // state comes only from row.isOn and its new value is ignored, so it flips only after the view
    // model re-emits the row.
    ListItem(
        headlineContent = { Text(row.title) },
        supportingContent = row.description?.let { description -> { Text(description) } },
        trailingContent = row.isOn?.let { isOn -> { Switch(checked = isOn, onCheckedChange = { onClick() }) } },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    )
}

/** A picker: one button per option; a tap sets the option and closes. */
@Composable
private fun <T> OptionsDialog(
    options: List<Pair<T, String>>,
    onSet: (T) -> kotlin.Unit,
    visible: MutableState<Boolean>,
    optionContent: (@Composable androidx.compose.foundation.layout.RowScope.(Int) -> kotlin.Unit)? = null,
) {
    // confirmButton is empty because a choice is made by tapping an option. Cancel, a tap outside
    // and back all just lower the flag.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = { visible.value = false }) { Text(stringResource(android.R.string.cancel)) }
        },
        text = {
            Column {
                // onSet runs before the flag is lowered; the index given to optionContent is the
                // option's position in options.
                options.forEachIndexed { index, (option, label) ->
                    TextButton(
                        onClick = {
                            onSet(option)
                            visible.value = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Custom content is drawn only when optionContent exists and the label is
                        // empty, so a non-empty label such as the audio-distance none entry is
                        // always shown as text.
                        if (optionContent != null && label.isEmpty()) optionContent(index) else Text(label)
                    }
                }
            }
        },
    )
}

/** The SOS number/text editor: saves the typed value. */
@Composable
private fun TextValueDialog(title: Int, value: String?, onSet: (String) -> kotlin.Unit, visible: MutableState<Boolean>) {
    // isVisible is always true because the caller composes this dialog only while its flag is up;
    // a null value becomes an empty field.
    TextInputDialog(
        title = stringResource(title),
        value = value.orEmpty(),
        placeholder = "",
        confirmText = stringResource(R.string.save),
        dismissText = stringResource(android.R.string.cancel),
        isVisible = true,
        onConfirm = {
            onSet(it)
            visible.value = false
        },
        onDismiss = { visible.value = false },
    )
}

/**
 * Each of these whens is exhaustive over its enum, so adding an entry fails to compile until it
 * gets a label here.
 */
private fun themeLabel(mode: ThemeMode): Int = when (mode) {
    ThemeMode.LIGHT -> R.string.light
    ThemeMode.DARK -> R.string.dark
    ThemeMode.SYSTEM -> R.string.system_based
}

private fun distanceUnitLabel(unit: DistanceUnit): Int = when (unit) {
    DistanceUnit.METRIC -> R.string.metric
    DistanceUnit.IMPERIAL -> R.string.imperial
    DistanceUnit.NAUTICAL_MILES -> R.string.nautical_miles
}

/**
 * The five formats map to the numbered coordinatesType strings in declaration order, DD first and
 * MGRS last.
 */
private fun coordinatesLabel(format: CoordinatesDisplayFormat): Int = when (format) {
    CoordinatesDisplayFormat.DD -> R.string.coordinatesType1
    CoordinatesDisplayFormat.DMM -> R.string.coordinatesType2
    CoordinatesDisplayFormat.DMS -> R.string.coordinatesType3
    CoordinatesDisplayFormat.UTM -> R.string.coordinatesType4
    CoordinatesDisplayFormat.MGRS -> R.string.coordinatesType5
}

/**
 * NONE shares R.string.none with the first audio-distance option.
 */
private fun audioCuesTimeLabel(cues: AudioCuesTime): Int = when (cues) {
    AudioCuesTime.NONE -> R.string.none
    AudioCuesTime.EVERY_1_MIN -> R.string.every_1_min
    AudioCuesTime.EVERY_5_MIN -> R.string.every_5_min
    AudioCuesTime.EVERY_15_MIN -> R.string.every_15_min
    AudioCuesTime.EVERY_30_MIN -> R.string.every_30_min
    AudioCuesTime.EVERY_HOUR -> R.string.every_hour
}
