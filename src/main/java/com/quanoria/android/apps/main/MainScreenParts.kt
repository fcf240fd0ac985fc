/*
 * Builds the panels and controls around the trip map: value-and-unit text, altitude, speed, park
 * or resort, a round speed gauge, the activity-type title button and the column of action buttons.
 * All of them are stateless: they read prepared UI models and report taps through lambdas, so the
 * hosting screen owns every state change. ValueWithUnit gives the shared look of a bold number
 * followed by a lighter unit, and ViewSize.BIG selects the larger sizes for large screens.
 */
package com.quanoria.android.apps.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.BrushColors
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.RoundIconButton
import com.telvilor.coreui.R
import icons.ChartIcons
import ui.summary.AverageAltitudeUI
import ui.summary.CurrentParkResortUI
import ui.summary.SpeedUI
import java.util.Locale

/** The two sizes of a value and its unit in the panels under the map (value 40 sp, unit 24 sp). */
@Composable
private fun ValueWithUnit(value: String, unit: String, valueSize: Int = 40, unitSize: Int = 24) {
    // A single Text with two styled spans keeps the number and its unit on one text line and wraps
    // them together.
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = valueSize.sp, fontWeight = FontWeight.Bold)) { append(value) }
            // The space is added inside the unit span, so a value of "12" with a unit of "km/h"
            // reads "12 km/h", with only "km/h" in the lighter 24 sp style.
            withStyle(SpanStyle(fontSize = unitSize.sp, fontWeight = FontWeight.Normal)) { append(" $unit") }
        }
    )
}

/**
 * The average altitude under the map: its label over the value and unit, and at the row's end the
 * altitude source, which hands its description to [onSourceClick] when tapped.
 */
@Composable
fun AltitudeInfo(data: AverageAltitudeUI, onSourceClick: (String) -> Unit) {
    // The 24 dp horizontal and 12 dp vertical padding match SpeedInfo's row, so the two panels
    // line up when shown in turn.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // uppercase(Locale.ROOT) applies the same case rules in every locale, instead of the
            // device language's special cases.
            Text(
                stringResource(R.string.average_elevation).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.labelMedium
            )
            ValueWithUnit(data.readable, data.unitReadable)
        }
        // The weighted spacer takes all the leftover width and pushes the source label to the
        // row's end.
        Spacer(Modifier.weight(1f))
        // Only this label is clickable, and it passes typeDescription, not its own text, to
        // onSourceClick.
        Text(
            stringResource(R.string.altitude_source),
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.clickable { onSourceClick(data.typeDescription) }
        )
    }
}

/**
 * The speed under the map (boat mode): label over value and unit, and at the row's end the
 * heading with its readable direction when there is one.
 */
@Composable
fun SpeedInfo(data: SpeedUI) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // This label is uppercased the same way as the altitude label, so both panels look
            // alike.
            Text(stringResource(R.string.speed).uppercase(Locale.ROOT), style = MaterialTheme.typography.labelMedium)
            ValueWithUnit(data.readable, data.unitReadable)
        }
        Spacer(Modifier.weight(1f))
        // An empty direction string hides the heading completely; the speed still shows.
        if (data.direction.isNotEmpty()) {
            // Direction and its readable form share one 28 sp size, smaller than the 40 sp speed
            // value.
            ValueWithUnit(data.direction, data.directionReadable, valueSize = 28, unitSize = 28)
        }
    }
}

/**
 * The park or resort the user is in, over the current trail's name; a border on the start side
 * takes the trail's colour.
 */
@Composable
fun CurrentParkResortInfo(data: CurrentParkResortUI) {
    // IntrinsicSize.Min makes the row only as tall as its text column, so the border's
    // fillMaxHeight matches the text instead of growing without limit.
    Row(modifier = Modifier.height(IntrinsicSize.Min).background(Color.White)) {
        // A 12 dp strip takes the trail's colour; with no trail it is transparent, and the white
        // row background shows through.
        Box(
            modifier = Modifier
                .width(12.dp)
                .fillMaxHeight()
                .background(data.trail?.color ?: Color.Transparent)
        )
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(data.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Without a trail, only the park or resort name is shown.
            data.trail?.let {
                Text(it.name, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Medium)
            }
        }
    }
}

/** The boat's speed in a round dial on the map; [size] BIG on large screens. */
@Composable
fun SpeedGauge(modifier: Modifier, data: SpeedUI?, size: ViewSize) {
    // BIG gives a 140 dp dial; every other size gets 96 dp.
    val diameter = if (size == ViewSize.BIG) 140.dp else 96.dp
    // The circle is the surface colour at 80% opacity, so the map shows faintly behind the dial.
    Box(
        modifier = modifier
            .size(diameter)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A missing speed shows "-" with an empty unit, so the dial keeps its layout before
            // any speed arrives.
            Text(
                data?.readable ?: "-",
                fontSize = if (size == ViewSize.BIG) 40.sp else 28.sp,
                fontWeight = FontWeight.Bold
            )
            Text(data?.unitReadable ?: "", style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * The title of the map tab's top bar (TripScaffoldContent), the first commit's HistoryContentLambda mode 1, whose
 * other modes stand outside the build: while [visible], the activity type's icon; a tap shows the interstitial and
 * then opens the activity-type sheet ([state], BooleanSetterAction kind 9).
 */
fun activityTypeButton(state: MutableState<Boolean>, activityType: ActivityType, visible: Boolean): @Composable () -> Unit = {
    if (visible) {
        // remember keyed on state keeps one BooleanSetterAction for as long as the same state
        // holder is passed, so the click handler stays stable across recompositions.
        val onClick = remember(state) { BooleanSetterAction(9, state) }
        // When visible is false, no button is composed at all, so the title slot stays empty.
        IconButton(onClick = { onClick() }) {
            ActivityTypeIcon(false, true, false, activityType, Modifier.size(28.dp))
        }
    }
}

/**
 * The column of round buttons on the map while a trip records: follow location, zoom on the
 * route, SOS, photo and new waypoint, 46 dp each, 8 dp apart. Follow and route are accent only
 * while on; the others always are.
 */
@Composable
fun MapActionColumn(
    onFollowLocation: () -> Unit,
    isFollowingLocation: Boolean,
    onRoute: () -> Unit,
    isRouteActive: Boolean,
    onSos: () -> Unit,
    onCamera: () -> Unit,
    onNewWaypoint: () -> Unit
) {
    // The colours are read once and shared by all five buttons.
    val accent = BrushColors.accent
    val idle = Color.DarkGray
    val content = Color.Black
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Follow location is the only RoundIconButton and uses a vector icon; the other four are
        // ActionButtons with drawable resources.
        RoundIconButton(ChartIcons.mapIcon, onFollowLocation, Modifier.size(46.dp), true, if (isFollowingLocation) accent else idle, content)
        ActionButton(painterResource(R.drawable.ic_route), onRoute, Modifier.size(46.dp), true, if (isRouteActive) accent else idle, content)
        ActionButton(painterResource(R.drawable.ic_sos), onSos, Modifier.size(46.dp), true, accent, content)
        ActionButton(painterResource(R.drawable.ic_camera), onCamera, Modifier.size(46.dp), true, accent, content)
        ActionButton(painterResource(R.drawable.ic_add), onNewWaypoint, Modifier.size(46.dp), true, accent, content)
    }
}
