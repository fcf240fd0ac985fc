/*
 * Draws the trip screen: a speed gauge with current, average and top speed, trip time and
 * distance, heading and wind, boat equipment chips and the trip control buttons, all read from one
 * BoatUI value. TripContent picks a landscape or portrait layout from the device orientation and a
 * ViewSize from isDark(), then passes every callback through unchanged. Both layouts reuse the
 * same leaf composables (TripStatistics, HeadingAndWind, LocationStatus, TripControls), and each
 * of those picks paddings, icon sizes and text styles from the ViewSize it receives. Dialog
 * visibility is held in local remember state inside HeadingAndWind and LocationStatus, so it
 * resets when those composables leave the composition.
 */
package com.quanoria.android.apps.sytavia

import actionbar.TripActionBarHolder
import historydata.HistoryData
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle
import com.quanoria.android.apps.webcam.coredesignsystem.component.InfoDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.StyledButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.UnitSelector
import com.quanoria.android.apps.webcam.coredesignsystem.component.isDark
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import com.quanoria.android.barometer.datasource.DataSourceDialog
import com.telvilor.coreui.R as AppResources
import icons.MapIcon
import java.util.Locale
import theme.ButtonBackgroundColor
import com.quanoria.android.apps.webcam.coredesignsystem.component.isDark as isDarkTheme
import app.sytavia.ui.BoatUI
import boat.Equipment

/**
 * Entry point for the trip screen; it does no layout itself and only picks the variant and its
 * size tier. Both branches pass connected as data.hasGps, so the GPS flag reaches LocationStatus's
 * data source dialog through a separate parameter as well as inside data.
 */
@Composable
fun TripContent(
    state: TripState,
    data: BoatUI,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    onNextPage: () -> Unit,
    onLogBook: HistoryData,
    onAddEvent: HistoryData,
    onNmea: () -> Unit,
    onShareLocation: () -> Unit,
    onEquipment: (Equipment) -> Unit,
    onUnitSelected: (Int) -> Unit,
    modifier: Modifier
) {

    // Called on every recomposition before the layout is chosen, so anything it sets up is in
    // place before either details composable runs.
    TripActionBarHolder.Init()

    // Only ORIENTATION_LANDSCAPE gets the side-by-side layout; portrait and any other value,
    // including an undefined orientation, fall to the else branch.
    when (LocalConfiguration.current.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {
            // Landscape never uses REGULAR: it is BIG when isDark() returns true and SMALL
            // otherwise, so every SMALL arm in the landscape code is the normal landscape look.
            val viewSize: ViewSize =
                if (isDark()) {
                    ViewSize.BIG
                } else {
                    ViewSize.SMALL
                }

            LandscapeTripDetails(
                state = state,
                connected = data.hasGps,
                data = data,
                onPause = onPause,
                onResume = onResume,
                onSave = onSave,
                onDiscard = onDiscard,
                onMap = onMap,
                onLogBook = onLogBook,
                onAddEvent = onAddEvent,
                onNmea = onNmea,
                onShareLocation = onShareLocation,
                onEquipment = onEquipment,
                onUnitSelected = onUnitSelected,
                modifier = modifier,
                viewSize = viewSize,
                onNextPage = onNextPage
            )
        }

        else -> {
            // Portrait never uses SMALL: isDark() true gives BIG, false gives REGULAR.
            val viewSize: ViewSize =
                if (isDark()) {
                    ViewSize.BIG
                } else {
                    ViewSize.REGULAR
                }

            PortraitTripDetails(
                state = state,
                connected = data.hasGps,
                data = data,
                viewSize = viewSize,
                onPause = onPause,
                onResume = onResume,
                onSave = onSave,
                onDiscard = onDiscard,
                onMap = onMap,
                onNextPage = onNextPage,
                onLogBook = onLogBook,
                onAddEvent = onAddEvent,
                onNmea = onNmea,
                onShareLocation = onShareLocation,
                onEquipment = onEquipment,
                onUnitSelected = onUnitSelected,
                modifier = modifier
            )
        }
    }
}

/**
 * Splits the screen into two equal-width halves. The left half holds the gauge area and a button
 * wired to onNextPage; the right half stacks the unit selector, statistics, heading and wind, the
 * equipment row and the trip controls. The order of the calls in the right column is the on-screen
 * order from top to bottom.
 */
@Composable
fun LandscapeTripDetails(
    state: TripState,
    connected: Boolean,
    data: BoatUI,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    onLogBook: HistoryData,
    onAddEvent: HistoryData,
    onNmea: () -> Unit,
    onShareLocation: () -> Unit,
    onEquipment: (Equipment) -> Unit,
    onUnitSelected: (Int) -> Unit,
    modifier: Modifier,
    viewSize: ViewSize,
    onNextPage: () -> Unit
) {
    // Both children take weight(1f), so each gets half the width whatever its content.
    Row(modifier = modifier.fillMaxSize()) {
        // The Box below takes weight(1f) of this column's height, so the StyledButton after it
        // keeps its own height and sits at the bottom of the left half.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // Children of this Box draw in declaration order, so the background goes underneath
            // and the gauge column, declared last, draws over the icon column.
            Box(modifier = Modifier.weight(1f)) {
                // Pinned to the top-start corner and scaled by viewSize; every other child of the
                // Box is placed over it.
                TripBackground(data, Modifier.align(Alignment.TopStart), viewSize)

                // Icon column in the top-end corner; the NMEA icon is listed first, so when it is
                // shown the share icon moves down by one icon plus the 16dp gap.
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .align(Alignment.TopEnd),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The NMEA icon appears only for a TcpNmeaSource location source; for any
                    // other source only the share icon is drawn, and onNmea can then never fire
                    // from this screen.
                    if (data.locationSource is LocationSource.TcpNmeaSource) {
                        Image(
                            painter = painterResource(id = AppResources.drawable.ic_nmea_csv),
                            contentDescription = null,
                            modifier = Modifier
                                .size(
                                    when (viewSize) {
                                        ViewSize.SMALL -> 24.dp
                                        ViewSize.REGULAR -> 32.dp
                                        ViewSize.BIG -> 40.dp
                                    }
                                )
                                .clickable(enabled = true) { onNmea() },
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                        )
                    }
                    // Always present and tinted with onBackground so it follows the theme; tapping
                    // it calls onShareLocation. The SMALL and BIG sizes (26dp, 38dp) differ
                    // slightly from the NMEA icon's (24dp, 40dp).
                    Image(
                        painter = painterResource(id = AppResources.drawable.ic_location_share),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                when (viewSize) {
                                    ViewSize.SMALL -> 26.dp
                                    ViewSize.REGULAR -> 32.dp
                                    ViewSize.BIG -> 38.dp
                                }
                            )
                            .clickable(enabled = true) { onShareLocation() },
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }

                // Fills the whole Box so the gauge can be centered horizontally; its children are
                // the square gauge followed by the average and top speed row.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top padding moves the gauge down so it clears the corner icons: 32dp for
                    // SMALL, 42dp for REGULAR, 52dp for BIG.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = when (viewSize) {
                                    ViewSize.SMALL -> 32.dp
                                    ViewSize.REGULAR -> 42.dp
                                    ViewSize.BIG -> 52.dp
                                }
                            )
                            .padding(bottom = 0.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The gauge is a square whose side is a fraction of the available width.
                        // For example, with 400dp available, BIG gives 0.85 × 400 = 340dp square
                        // and SMALL gives 0.75 × 400 = 300dp.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (viewSize == ViewSize.BIG) 0.85f else 0.75f)
                                .aspectRatio(1f)
                        ) {
                            // A null speedInLocal is drawn as 0 rather than hiding the gauge;
                            // data.maxSpeedSpeedometer is passed as the second argument.
                            SpeedGauge(data.speedInLocal ?: 0f, data.maxSpeedSpeedometer, Modifier.fillMaxSize(), false)

                            // Overlay filling the same square as the gauge; equal-weight spacers
                            // above and below center the speed, its unit and the location status
                            // vertically.
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // This spacer and the one after LocationStatus share the leftover
                                // height equally, which keeps the text block centered.
                                Spacer(Modifier.weight(1f))
                                Text(
                                    text = data.speedReadable,
                                    fontWeight = FontWeight.Normal,
                                    style = when (viewSize) {
                                        ViewSize.SMALL -> MaterialTheme.typography.displayLarge
                                        ViewSize.REGULAR -> MaterialTheme.typography.displayLarge
                                        // SMALL and REGULAR share displayLarge; only BIG overrides
                                        // the size, to 82sp in landscape (portrait uses 114sp).
                                        ViewSize.BIG -> MaterialTheme.typography.displayLarge.copy(fontSize = 82.sp)
                                    }
                                )
                                // The unit label comes from data.getSpeedReadableUnit() and is
                                // upper-cased with Locale.ROOT, so the result does not depend on
                                // the device language's casing rules.
                                Text(
                                    text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                                    fontWeight = FontWeight.Bold,
                                    style = when (viewSize) {
                                        ViewSize.SMALL -> MaterialTheme.typography.titleSmall
                                        ViewSize.REGULAR -> MaterialTheme.typography.titleMedium
                                        ViewSize.BIG -> MaterialTheme.typography.titleLarge
                                    }
                                )
                                // LocationStatus gets the GPS flag, the location source and the
                                // TCP status. The top padding set here is applied to its label
                                // text inside a TextButton, not to the button.
                                LocationStatus(
                                    connected,
                                    data.locationSource,
                                    data.tcpConnectionStatus,
                                    Modifier.padding(
                                        top = when (viewSize) {
                                            ViewSize.SMALL -> 8.dp
                                            ViewSize.REGULAR -> 16.dp
                                            ViewSize.BIG -> 32.dp
                                        }
                                    ),
                                    viewSize
                                )
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }

                    // pulled up so the average and top speed sit over the lower part of the gauge
                    Row(
                        modifier = Modifier
                            .padding(top = 0.dp)
                            .offset(y = (-48).dp),
                        horizontalArrangement = Arrangement.spacedBy(48.dp)
                    ) {
                        // The weighted spacers at both ends split the free width equally, so the
                        // average and top columns stay centered with a fixed 48dp gap between
                        // them.
                        Spacer(Modifier.weight(1f))
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = stringResource(AppResources.string.avg).uppercase(Locale.ROOT),
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                    ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                    ViewSize.BIG -> MaterialTheme.typography.displaySmall
                                }
                            )
                            Text(
                                text = data.avgSpeed,
                                fontWeight = FontWeight.Bold,
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineSmall
                                    ViewSize.REGULAR -> MaterialTheme.typography.displayMedium
                                    ViewSize.BIG -> MaterialTheme.typography.displayLarge
                                }
                            )
                            Text(
                                text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                    ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                    ViewSize.BIG -> MaterialTheme.typography.displaySmall
                                }
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = stringResource(AppResources.string.top).uppercase(Locale.ROOT),
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                    ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                    ViewSize.BIG -> MaterialTheme.typography.displaySmall
                                }
                            )
                            Text(
                                text = data.topSpeed,
                                fontWeight = FontWeight.Bold,
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineSmall
                                    ViewSize.REGULAR -> MaterialTheme.typography.displayMedium
                                    ViewSize.BIG -> MaterialTheme.typography.displayLarge
                                }
                            )
                            Text(
                                text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                    ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                    ViewSize.BIG -> MaterialTheme.typography.displaySmall
                                }
                            )
                        }
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

            // The label is the map string, but the button gets onNextPage, not onMap; onMap is
            // reached only through the map icon in TripControls. The start and bottom padding grow
            // for BIG, and the style is WHITE when isDarkTheme() is true and BLACK otherwise.
            StyledButton(
                stringResource(AppResources.string.map),
                onNextPage,
                Modifier
                    .padding(start = if (viewSize == ViewSize.BIG) 24.dp else 8.dp)
                    .padding(bottom = if (viewSize == ViewSize.BIG) 16.dp else 8.dp),
                if (isDarkTheme()) ButtonStyle.WHITE else ButtonStyle.BLACK
            )
        }

        // Right half; the vertical gap between its sections grows with size: none for SMALL, 4dp
        // for REGULAR, 24dp for BIG.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                when (viewSize) {
                    ViewSize.SMALL -> 0.dp
                    ViewSize.REGULAR -> 4.dp
                    ViewSize.BIG -> 24.dp
                }
            )
        ) {
            // The unit names are read from a string array resource on every composition; their
            // order decides which index maps to which unit.
            val units = stringArrayResource(AppResources.array.speed_units_array).toList()
            // The selected index is data.speedUnit.ordinal, so the speed_units_array entries must
            // be in the same order as the enum's constants, or the highlighted unit will not match
            // the one in use. The chosen index goes unchanged to onUnitSelected, and the last
            // argument is true only for BIG.
            UnitSelector(
                data.speedUnit.ordinal,
                units,
                { onUnitSelected(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = if (viewSize == ViewSize.BIG) 32.dp else 16.dp)
                    .padding(horizontal = if (viewSize == ViewSize.BIG) 24.dp else 16.dp),
                viewSize == ViewSize.BIG
            )

            // Time and distance band; it uses its own default darkTheme, read from isDarkTheme().
            TripStatistics(
                data = data,
                viewSize = viewSize
            )

            HeadingAndWind(
                data = data,
                viewSize = viewSize
            )

            // Horizontal strip of equipment items, spaced 12dp for BIG and 4dp otherwise and
            // packed from the start.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    if (viewSize == ViewSize.BIG) 12.dp else 4.dp,
                    Alignment.Start
                )
            ) {
                // SytaViaBoatRowLambda returns a function that is called right away with this
                // LazyRow's scope to add the items. This layout passes 0 as the last argument, and
                // the portrait layout passes 1.
                SytaViaBoatRowLambda(data, onEquipment, viewSize, 0)(this)
            }

            // isLarge is true only for BIG, so landscape SMALL gets the compact 42dp buttons.
            TripControls(
                state = state,
                onPause = onPause,
                onResume = onResume,
                onSave = onSave,
                onDiscard = onDiscard,
                onMap = onMap,
                onLogBook = onLogBook,
                onAddEvent = onAddEvent,
                isLarge = viewSize == ViewSize.BIG
            )
        }
    }
}

/**
 * Single-column layout. A Box taking all height left over after the bottom sections holds the
 * background, corner icons, the map button with the equipment row, and the gauge. Below it come
 * the unit selector (only when isDark() returns true), statistics, heading and wind, and trip
 * controls, in that order.
 */
@Composable
fun PortraitTripDetails(
    state: TripState,
    connected: Boolean,
    data: BoatUI,
    viewSize: ViewSize,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    onNextPage: () -> Unit,
    onLogBook: HistoryData,
    onAddEvent: HistoryData,
    onNmea: () -> Unit,
    onShareLocation: () -> Unit,
    onEquipment: (Equipment) -> Unit,
    onUnitSelected: (Int) -> Unit,
    modifier: Modifier
) {
    // The Box below is the only weighted child, so it absorbs the height the bottom sections do
    // not use; on a short screen the gauge area shrinks first.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Its children draw in declaration order: the background, the corner icons, the bottom-end
        // button column, then the gauge column on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Same background call as landscape, pinned to the top-start corner.
            TripBackground(data, Modifier.align(Alignment.TopStart), viewSize)

            // Same corner icons as landscape, with the same per-size dimensions.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .align(Alignment.TopEnd),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown only for TcpNmeaSource, as in landscape.
                if (data.locationSource is LocationSource.TcpNmeaSource) {
                    Image(
                        painter = painterResource(id = AppResources.drawable.ic_nmea_csv),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                when (viewSize) {
                                    ViewSize.SMALL -> 24.dp
                                    ViewSize.REGULAR -> 32.dp
                                    ViewSize.BIG -> 40.dp
                                }
                            )
                            .clickable(enabled = true) { onNmea() },
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                    )
                }
                Image(
                    painter = painterResource(id = AppResources.drawable.ic_location_share),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            when (viewSize) {
                                ViewSize.SMALL -> 26.dp
                                ViewSize.REGULAR -> 32.dp
                                ViewSize.BIG -> 38.dp
                            }
                        )
                        .clickable(enabled = true) { onShareLocation() },
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
                )
            }

            // The right-aligned column spans the Box's full height, so the spacer below can push
            // the map button and the equipment row to the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Takes all the free height of the column, so the button and row that follow sit
                // at the bottom.
                Spacer(Modifier.weight(1f))
                // Again wired to onNextPage, not onMap. Here its size and padding do not depend on
                // viewSize; only the style follows isDarkTheme().
                StyledButton(
                    stringResource(AppResources.string.map),
                    onNextPage,
                    Modifier.align(Alignment.End),
                    if (isDarkTheme()) ButtonStyle.WHITE else ButtonStyle.BLACK
                )
                // With Arrangement.Start the items sit directly next to each other, with no
                // spacing, unlike the landscape row.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The last argument is 1 here, against 0 in landscape; the item content comes
                    // from SytaViaBoatRowLambda.
                    SytaViaBoatRowLambda(data, onEquipment, viewSize, 1)(this)
                }
            }

            // Gauge column; drawn over the bottom-end column because it is declared later in the
            // same Box.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Unlike landscape, the 42dp top padding does not change with viewSize.
                Box(
                    modifier = Modifier
                        .padding(top = 42.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // One width fraction for every size: 0.8 of the available width. For example,
                    // 360dp of width gives a 288dp square gauge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .aspectRatio(1f)
                    ) {
                        // As in landscape, a missing speed is drawn as 0.
                        SpeedGauge(data.speedInLocal ?: 0f, data.maxSpeedSpeedometer, Modifier.fillMaxSize(), false)

                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = data.speedReadable,
                                fontWeight = FontWeight.Normal,
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.displayLarge
                                    ViewSize.REGULAR -> MaterialTheme.typography.displayLarge
                                    // Portrait BIG uses 114sp, larger than the 82sp used by
                                    // landscape BIG, because here the gauge is wider.
                                    ViewSize.BIG -> MaterialTheme.typography.displayLarge.copy(fontSize = 114.sp)
                                }
                            )
                            Text(
                                text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                                fontWeight = FontWeight.Bold,
                                style = when (viewSize) {
                                    ViewSize.SMALL -> MaterialTheme.typography.titleSmall
                                    ViewSize.REGULAR -> MaterialTheme.typography.titleMedium
                                    ViewSize.BIG -> MaterialTheme.typography.titleLarge
                                }
                            )
                            LocationStatus(
                                connected,
                                data.locationSource,
                                data.tcpConnectionStatus,
                                Modifier.padding(
                                    top = when (viewSize) {
                                        ViewSize.SMALL -> 8.dp
                                        ViewSize.REGULAR -> 16.dp
                                        ViewSize.BIG -> 32.dp
                                    }
                                ),
                                viewSize
                            )
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }

                // pulled up so the average and top speed sit over the lower part of the gauge
                Row(
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .offset(y = if (viewSize == ViewSize.BIG) (-96).dp else (-48).dp),
                    horizontalArrangement = Arrangement.spacedBy(48.dp)
                ) {
                    // With BIG the row is pulled up by 96dp instead of 48dp, to match the larger
                    // gauge; the spacers keep both columns centered.
                    Spacer(Modifier.weight(1f))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(AppResources.string.avg).uppercase(Locale.ROOT),
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                ViewSize.BIG -> MaterialTheme.typography.displaySmall
                            }
                        )
                        Text(
                            text = data.avgSpeed,
                            fontWeight = FontWeight.Bold,
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineSmall
                                ViewSize.REGULAR -> MaterialTheme.typography.displayMedium
                                ViewSize.BIG -> MaterialTheme.typography.displayLarge
                            }
                        )
                        Text(
                            text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                ViewSize.BIG -> MaterialTheme.typography.displaySmall
                            }
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(AppResources.string.top).uppercase(Locale.ROOT),
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                ViewSize.BIG -> MaterialTheme.typography.displaySmall
                            }
                        )
                        Text(
                            text = data.topSpeed,
                            fontWeight = FontWeight.Bold,
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineSmall
                                ViewSize.REGULAR -> MaterialTheme.typography.displayMedium
                                ViewSize.BIG -> MaterialTheme.typography.displayLarge
                            }
                        )
                        Text(
                            text = data.getSpeedReadableUnit().uppercase(Locale.ROOT),
                            style = when (viewSize) {
                                ViewSize.SMALL -> MaterialTheme.typography.headlineMedium
                                ViewSize.REGULAR -> MaterialTheme.typography.headlineLarge
                                ViewSize.BIG -> MaterialTheme.typography.displaySmall
                            }
                        )
                    }
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        // Portrait shows the unit selector only when isDark() returns true, so in REGULAR portrait
        // the unit cannot be changed from this screen.
        if (isDark()) {
            val units = stringArrayResource(AppResources.array.speed_units_array).toList()
            // As in landscape, the ordinal of data.speedUnit is the selected index; only the
            // vertical padding differs for BIG (24dp here, 32dp there).
            UnitSelector(
                data.speedUnit.ordinal,
                units,
                { onUnitSelected(it) },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = if (viewSize == ViewSize.BIG) 24.dp else 16.dp)
                    .padding(horizontal = if (viewSize == ViewSize.BIG) 24.dp else 16.dp),
                viewSize == ViewSize.BIG
            )
        }

        // Statistics, heading and wind, and controls go below the weighted Box at their natural
        // heights.
        TripStatistics(
            data = data,
            viewSize = viewSize
        )

        HeadingAndWind(
            data = data,
            viewSize = viewSize
        )

        // isLarge is true only for BIG; REGULAR portrait uses the 42dp buttons.
        TripControls(
            state = state,
            onPause = onPause,
            onResume = onResume,
            onSave = onSave,
            onDiscard = onDiscard,
            onMap = onMap,
            onLogBook = onLogBook,
            onAddEvent = onAddEvent,
            isLarge = viewSize == ViewSize.BIG
        )
    }
}

/**
 * Two rows of two half-width cells: labels with icons on top, readable values below; the heading
 * is on the left and the wind on the right. Tapping any cell stores that reading's source text and
 * opens the shared InfoDialog. One pair of state values serves all four cells, so the dialog shows
 * whichever source was tapped last.
 */
@Composable
fun HeadingAndWind(
    data: BoatUI,
    viewSize: ViewSize,
    modifier: Modifier = Modifier
) {
    // Shows or hides the dialog; it is set only by the cell click handlers and cleared only by the
    // dialog's dismiss lambda.
    var showDataSource by remember { mutableStateOf(false) }
    // Text shown in the dialog; it stays the last tapped source until another cell is tapped.
    var dataSource by remember { mutableStateOf("") }

    // This outer column uses a fresh Modifier, so the modifier parameter does not reach this
    // layout.
    Column(modifier = Modifier.fillMaxWidth(1f)) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    vertical = when (viewSize) {
                        ViewSize.SMALL -> 3.dp
                        ViewSize.REGULAR -> 6.dp
                        ViewSize.BIG -> 12.dp
                    }
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Heading label cell; the clickable covers the whole half-width cell, label and icon
            // together.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // A missing heading, or a heading without a source, gives an empty string,
                        // so the dialog still opens, showing an empty body.
                        dataSource = (data.heading?.source ?: "")
                        showDataSource = true
                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(AppResources.string.gps_heading).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(end = 32.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = when (viewSize) {
                        ViewSize.SMALL -> MaterialTheme.typography.labelSmall
                        ViewSize.REGULAR -> MaterialTheme.typography.labelMedium
                        ViewSize.BIG -> MaterialTheme.typography.labelLarge
                    }
                )
                // The arrow is rotated by data.heading?.heading, in degrees clockwise; with no
                // heading it points at 0.
                Image(
                    painter = painterResource(id = AppResources.drawable.ic_gps_heading),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(data.heading?.heading ?: 0f)
                        .size(
                            when (viewSize) {
                                ViewSize.SMALL -> 24.dp
                                ViewSize.REGULAR -> 34.dp
                                ViewSize.BIG -> 48.dp
                            }
                        ),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                )
            }

            // Wind cell; the icon comes before the label, mirroring the heading cell so both icons
            // sit next to the middle gap.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        dataSource = (data.wind?.source ?: "")
                        showDataSource = true
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // turn the wind direction by 180° and keep it within 0..360
                val windRotation = (data.wind?.direction ?: 0f) - 180
                // Example: a direction of 90 gives 90 − 180 = −90, which is below 0 and becomes
                // 270; a direction of 200 gives 20 and is used as is. A missing wind reading
                // counts as 0 and gives 180.
                Image(
                    painter = painterResource(id = AppResources.drawable.ic_wind_direction),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(if (windRotation < 0f) windRotation + 360 else windRotation)
                        .size(
                            when (viewSize) {
                                ViewSize.SMALL -> 24.dp
                                ViewSize.REGULAR -> 34.dp
                                ViewSize.BIG -> 48.dp
                            }
                        )
                        .scale(data.wind?.speedFactor ?: 0.5f),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                )
                // The scale on the icon above comes from data.wind?.speedFactor; with no wind
                // reading it is 0.5, so the icon is drawn at half size.
                Text(
                    text = stringResource(AppResources.string.true_wind).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(start = 32.dp)
                        .weight(1f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = when (viewSize) {
                        ViewSize.SMALL -> MaterialTheme.typography.labelSmall
                        ViewSize.REGULAR -> MaterialTheme.typography.labelMedium
                        ViewSize.BIG -> MaterialTheme.typography.labelLarge
                    }
                )
            }
        }

        // Value row; its vertical padding is slightly larger than the label row's at every size
        // (4/8/16dp against 3/6/12dp).
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    vertical = when (viewSize) {
                        ViewSize.SMALL -> 4.dp
                        ViewSize.REGULAR -> 8.dp
                        ViewSize.BIG -> 16.dp
                    }
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This cell opens the same heading source as the label cell above it.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        dataSource = (data.heading?.source ?: "")
                        showDataSource = true
                    },
                horizontalArrangement = Arrangement.Center
            ) {
                // Joins the two parts of headingReadable with a space. When either part is null it
                // becomes an empty string, so with no heading the text is a single space.
                Text(
                    text = "${data.heading?.headingReadable?.first ?: ""} ${data.heading?.headingReadable?.second ?: ""}",
                    modifier = Modifier,
                    fontWeight = FontWeight.Medium,
                    style = when (viewSize) {
                        ViewSize.SMALL -> MaterialTheme.typography.bodyMedium
                        ViewSize.REGULAR -> MaterialTheme.typography.bodyLarge
                        ViewSize.BIG -> MaterialTheme.typography.headlineMedium
                    }
                )
            }

            // The wind value cell splits its width evenly between direction and speed through the
            // two weight(0.5f) texts.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        dataSource = (data.wind?.source ?: "")
                        showDataSource = true
                    }
            ) {
                // Direction text, built like the heading text; each missing part becomes an empty
                // string.
                Text(
                    text = "${data.wind?.directionReadable?.first ?: ""} ${data.wind?.directionReadable?.second ?: ""}",
                    modifier = Modifier.weight(0.5f),
                    fontWeight = FontWeight.Medium,
                    style = when (viewSize) {
                        ViewSize.SMALL -> MaterialTheme.typography.bodyMedium
                        ViewSize.REGULAR -> MaterialTheme.typography.bodyLarge
                        ViewSize.BIG -> MaterialTheme.typography.headlineMedium
                    }
                )
                // Wind speed text from speedReadable's two parts, with a missing part shown as an
                // empty string.
                Text(
                    text = "${data.wind?.speedReadable?.first ?: ""} ${data.wind?.speedReadable?.second ?: ""}",
                    modifier = Modifier.weight(0.5f),
                    fontWeight = FontWeight.Medium,
                    style = when (viewSize) {
                        ViewSize.SMALL -> MaterialTheme.typography.bodyMedium
                        ViewSize.REGULAR -> MaterialTheme.typography.bodyLarge
                        ViewSize.BIG -> MaterialTheme.typography.headlineMedium
                    }
                )
            }
        }
    }

    // Composed after the column, outside its layout, and always called; visibility is controlled
    // by showDataSource, and the dismiss lambda only clears that flag.
    InfoDialog(
        stringResource(AppResources.string.data_source),
        dataSource,
        showDataSource,
        { showDataSource = false }
    )
}

/**
 * Shows the trip time and the distance in a full-width band with a solid background. The value
 * text grows with viewSize, while the labels stay labelSmall.
 */
@Composable
fun TripStatistics(
    data: BoatUI,
    viewSize: ViewSize,
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isDarkTheme()
) {
    // The background is applied before the padding, so the padded area is filled too: black when
    // darkTheme is true, white otherwise.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(if (darkTheme) Color.Black else Color.White)
            .padding(
                vertical = when (viewSize) {
                    ViewSize.SMALL -> 4.dp
                    ViewSize.REGULAR -> 8.dp
                    ViewSize.BIG -> 16.dp
                }
            )
    ) {
        // Three equal-weight spacers around the two columns split the free width into equal gaps,
        // keeping time and distance evenly spread at any width.
        Spacer(Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(AppResources.string.time).uppercase(Locale.ROOT),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
            // data.time is shown as given; this composable does no formatting.
            Text(
                text = data.time,
                fontWeight = FontWeight.Medium,
                style = when (viewSize) {
                    ViewSize.SMALL -> MaterialTheme.typography.headlineSmall
                    ViewSize.REGULAR -> MaterialTheme.typography.headlineMedium
                    ViewSize.BIG -> MaterialTheme.typography.headlineLarge
                }
            )
        }
        Spacer(Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(AppResources.string.distance).uppercase(Locale.ROOT),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall
            )
            // The value style is converted to a SpanStyle so it can be attached to part of an
            // AnnotatedString; this applies size and weight, not paragraph settings.
            val valueStyle = when (viewSize) {
                ViewSize.SMALL -> MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium)
                ViewSize.REGULAR -> MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Medium)
                ViewSize.BIG -> MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium)
            }.toSpanStyle()
            // The unit uses the small body style in light weight, so it reads smaller than the
            // number next to it.
            val unitStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
            // distance value and unit in one text with their own styles
            Text(
                text = buildAnnotatedString {
                    // The first part of data.distance is cast to String before it is wrapped in
                    // the value style.
                    append(AnnotatedString(data.distance.first as String, valueStyle))
                    // The unit text is followed by a space, which is part of the styled span.
                    append(AnnotatedString("${data.distance.second} ", unitStyle.toSpanStyle()))
                }
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Shows a text label describing the location source and TCP status. Tapping it opens
 * DataSourceDialog, and the connected flag is forwarded to that dialog.
 */
@Composable
fun LocationStatus(
    connected: Boolean,
    locationSource: LocationSource,
    tcpConnectionStatus: TcpConnectionStatus,
    modifier: Modifier,
    viewSize: ViewSize
) {

    // The context is needed because locationStatusText is called on it to build the label.
    val ctx = LocalContext.current

    // Local to each LocationStatus, so the landscape and portrait instances each track their own
    // dialog state.
    var dataSourceConfigVisible by remember { mutableStateOf(false) }
    // The modifier passed in, carrying the top padding from the caller, goes to the Text inside
    // the button, not to the button.
    TextButton(
        onClick = { dataSourceConfigVisible = true },
        colors = ButtonDefaults.textButtonColors()
    ) {
        // The label is rebuilt on each recomposition from the current source and TCP status; BIG
        // uses titleMedium, and all other sizes use bodyMedium.
        Text(
            text = ctx.locationStatusText(locationSource, tcpConnectionStatus),
            modifier = modifier,
            style = if (viewSize == ViewSize.BIG) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium
        )
    }

    // Always composed and shown only while dataSourceConfigVisible is true; the third argument
    // clears the flag.
    DataSourceDialog(
        dataSourceConfigVisible,
        connected,
        { dataSourceConfigVisible = false }
    )
}

/**
 * Bottom control row: the trip state decides the left-hand buttons, TripStateButtons sits in the
 * middle, and a map button is always on the right. Button sizes are 62dp when isLarge is true and
 * 42dp otherwise.
 */
@Composable
fun TripControls(
    state: TripState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    onLogBook: HistoryData,
    onAddEvent: HistoryData,
    modifier: Modifier = Modifier,
    isLarge: Boolean
) {
    // The Row is built on a fresh Modifier, so the modifier parameter does not reach this layout.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(if (isLarge) 8.dp else 0.dp)
    ) {
        // Four equal-weight spacers, one before each group and one at the end, spread the three
        // groups evenly across the width.
        Spacer(Modifier.weight(1f))
        // Only ACTIVE shows the logbook and add-event buttons; every other TripState value gets
        // the placeholder.
        when (state) {
            // onLogBook and onAddEvent are of type HistoryData but are invoked like functions with
            // no arguments.
            TripState.ACTIVE -> {
                ActionButton(
                    painter = painterResource(id = AppResources.drawable.ic_log_book),
                    onAction = { onLogBook() },
                    modifier = Modifier.size(if (isLarge) 62.dp else 42.dp),
                    background = ButtonBackgroundColor,
                    textColor = Color.Black
                )

                ActionButton(
                    painter = painterResource(id = AppResources.drawable.ic_add),
                    onAction = { onAddEvent() },
                    modifier = Modifier.size(if (isLarge) 62.dp else 42.dp),
                    background = ButtonBackgroundColor,
                    textColor = Color.Black
                )
            }

            else -> {
                // invisible placeholder that keeps the controls in place
                ActionIconButton(
                    imageVector = MapIcon,
                    onAction = {},
                    modifier = Modifier
                        .size(if (isLarge) 62.dp else 42.dp)
                        .alpha(0.00000001f),
                    background = ButtonBackgroundColor,
                    textColor = Color.Black
                )
            }
        }
        Spacer(Modifier.weight(1f))
        // The current state and the four pause, resume, save and discard callbacks are forwarded
        // unchanged.
        TripStateButtons(
            state,
            onPause,
            onResume,
            onSave,
            onDiscard,
            isLarge = isLarge
        )
        Spacer(Modifier.weight(1f))
        // Always shown, whatever the state; this is the only place on the screen that calls onMap.
        ActionIconButton(
            imageVector = MapIcon,
            onAction = onMap,
            modifier = Modifier.size(if (isLarge) 62.dp else 42.dp),
            background = ButtonBackgroundColor,
            textColor = Color.Black
        )
        Spacer(Modifier.weight(1f))
    }
}
