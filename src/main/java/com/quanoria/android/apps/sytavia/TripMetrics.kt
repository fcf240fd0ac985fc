/*
 * Lays out the live trip screen in Compose: labelled metric cells, two-column metric rows, two
 * grid layouts built from them, and a row of trip control buttons. MetricItem is the leaf cell
 * that the pair row, panel and grid all use. It draws a title above a value with an optional
 * smaller unit, and MetricPairRow places two of these side by side at medium size.
 * TripMetricsPanel and TripMetricsGrid stack cells and pair rows by height weights, with 1dp light
 * grey rules between them. TripControls passes the pause, resume, save and discard callbacks to
 * TripStateButtons and gives the map callback its own button, while TripScreenContent wraps
 * TripDetailsContent in a Material Surface and passes its arguments through.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import androidx.compose.material3.Surface as ScreenContentWrapper
import icons.ChartIcons
import app.navigation.HistoryData
import app.ui.screens.BrushColors
import app.tripdata.DataItemUI
import app.sytavia.ui.CadenceAndSpeedUI
import app.sytavia.ui.GridAdvancedUI
import app.sytavia.ui.GridBasicUI
import com.quanoria.android.apps.sytavia.model.GridItemSize
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coredesignsystem.component.controlButton
import com.telvilor.coreui.R

/**
 * Splits the width evenly: each cell takes weight 0.5 of the space left after the fixed 1dp
 * divider, so a 361dp row gives each cell 180dp. The caller's modifier sets the row's height, and
 * the divider's fillMaxHeight stretches to that height.
 */
@Composable
fun MetricPairRow(
    pair: Pair<DataItemUI, DataItemUI>, modifier: Modifier
) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 0.dp)) {
        MetricItem(pair.first, GridItemSize.MEDIUM, Modifier.weight(0.5f))
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(Color.LightGray, RectangleShape)
        )
        MetricItem(pair.second, GridItemSize.MEDIUM, Modifier.weight(0.5f))
    }
}

/**
 * The title sits at the top, and two equal weight(1f) spacers share the leftover height so the
 * value line is centred between the title and the bottom of the cell. The size argument picks the
 * font size and weights for both the value and the unit.
 */
@Composable
fun MetricItem(
    data: DataItemUI, size: GridItemSize, modifier: Modifier
) {
    Column(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = data.title,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.weight(1f))
        val builder = buildAnnotatedString {
            val value = MaterialTheme.typography.titleLarge.copy(
                fontSize = size.valueFontSize,
                fontWeight = size.valueFontWeight
            )
            // the unit is drawn at half the value's font size
            val unit = MaterialTheme.typography.titleLarge.copy(
                fontSize = size.valueFontSize * 0.5f, fontWeight = size.unitFontWeight
            )
            // Value and unit are spans of one AnnotatedString, so they render in a single Text on
            // a shared baseline. A null unit leaves only the value. Otherwise the unit gets a
            // leading space, so value "12.5" with unit "km" shows as "12.5 km".
            append(AnnotatedString(data.value, value.toSpanStyle()))
            data.unit?.let {
                append(AnnotatedString(" $it", unit.toSpanStyle()))
            }
        }
        Text(
            text = builder,
            modifier = Modifier
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Stacks two panels. When cadenceAAndSpeed is present, the top pair row takes weight 0.13 and the
 * lower panel takes 0.87, which sums to 1. When it is null, the top row and its divider are
 * skipped and the lower panel takes weight 1, filling the column.
 */
@Composable
fun TripMetricsPanel(
    data: GridAdvancedUI, cadenceAAndSpeed: CadenceAndSpeedUI?, modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // --------- PANEL 1 --------------------
        if (cadenceAAndSpeed != null) {
            // For both cadence and speed, the first component becomes the shown text through
            // toString and the second becomes the unit. They are labelled with the localized
            // cadence and speed titles.
            val cadence = cadenceAAndSpeed.cadence
            val speed = cadenceAAndSpeed.speed
            val cadenceAndSpeed = Pair(
                DataItemUI(
                    title = stringResource(R.string.cadence),
                    value = cadence.first.toString(), unit = cadence.second
                ),
                DataItemUI(
                    title = stringResource(R.string.speed),
                    value = speed.first.toString(), unit = speed.second
                ),
            )
            MetricPairRow(
                cadenceAndSpeed, Modifier.weight(0.13f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(Color.LightGray, RectangleShape)
            )
        }

        // --------- PANEL 2 --------------------
        Column(
            modifier = Modifier.weight(if (cadenceAAndSpeed == null) {
                1f
            } else {
                0.87f
            }),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // Row 1
            MetricPairRow(data.firstRow, Modifier.weight(0.15f))
            // The dividers are a fixed 1dp each. The four row weights (0.15, 0.35, 0.35 and 0.15)
            // sum to 1 and share only the height left after the three dividers. For example, a
            // 600dp panel leaves 597dp, giving each pair row about 89.6dp and each large single
            // cell about 209dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            // Row 2
            MetricItem(
                data = data.secondRow,
                GridItemSize.LARGE,
                Modifier.weight(0.35f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            // Row 3
            MetricItem(
                data = data.thirdRow,
                GridItemSize.LARGE,
                Modifier.weight(0.35f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(1.dp)
                    .background(Color.LightGray, RectangleShape)
            )
            // Row 4
            MetricPairRow(data.fourthRow, Modifier.weight(0.15f))
        }
    }
}

/**
 * Three cells weighted 0.3, 0.4 and 0.3, with the middle one drawn at HUGE size and given the most
 * height. For example, 400dp minus the two 1dp dividers leaves 398dp, split into about 119.4dp,
 * 159.2dp and 119.4dp.
 */
@Composable
fun TripMetricsGrid(
    data: GridBasicUI, modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxHeight()
    ) {
        MetricItem(data = data.top, GridItemSize.LARGE, Modifier.weight(0.3f))
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(Color.LightGray, RectangleShape)
        )
        MetricItem(data = data.middle, GridItemSize.HUGE, Modifier.weight(0.4f))
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(Color.LightGray, RectangleShape)
        )
        MetricItem(data = data.bottom, GridItemSize.LARGE, Modifier.weight(0.3f))
    }
}

@Composable
fun TripControls(
    state: TripState,
    cadenceAAndSpeed: CadenceAndSpeedUI?,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    historyData: HistoryData,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Four equal weight(1f) spacers, one at each end and one between each pair of controls,
        // divide the leftover width evenly. The state buttons stay centred only as long as the
        // left and right buttons are the same width.
        Spacer(modifier = Modifier.weight(1f))
        // When cadence and speed data exist, the left slot shows the bike wheel button, whose
        // click invokes historyData. Otherwise it shows a copy of the map-style button drawn at
        // alpha 1e-8 with an empty click handler, so that both side slots keep the same size.
        if (cadenceAAndSpeed != null) {
            controlButton(
                painterResource(R.drawable.bike_wheel),
                { historyData() }, iconModifier = Modifier.size(42.dp),
                contentColor = BrushColors.ACTION_ICON,
                containerColor = Color.DarkGray,
            )
        } else {
            // invisible placeholder keeping the layout symmetric
            controlButton(
                icon = ChartIcons.Show, iconModifier = Modifier.size(42.dp).alpha(1e-8f),
                contentColor = BrushColors.ACTION_ICON,
                containerColor = Color.DarkGray,
                onClick = {}
            )
        }
        Spacer(modifier = Modifier.weight(1f))

        // Main control buttons
        TripStateButtons(
            state, onPause, onResume, onSave, onDiscard, false
        )
        Spacer(modifier = Modifier.weight(1f))

        // Map view button
        controlButton(
            icon = ChartIcons.Show, onClick = onMap, iconModifier = Modifier.size(42.dp),
            contentColor = BrushColors.ACTION_ICON,
            containerColor = Color.DarkGray,
        )
        Spacer(modifier = Modifier.weight(1f))
    }

}

/**
 * Surface is imported under the alias ScreenContentWrapper and gives the content the theme's
 * surface background and content colour. The caller's modifier is passed to TripDetailsContent
 * rather than applied to the Surface.
 */
@Composable
fun TripScreenContent(
    state: TripState,
    cadenceAAndSpeed: CadenceAndSpeedUI?,
    gridType: TripUIDisplayType,
    gridAdvanceds: GridAdvancedUI?,
    gridBasics: GridBasicUI?,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
    historyData: HistoryData,
    modifier: Modifier
) {
    ScreenContentWrapper {
        TripDetailsContent(
            modifier = modifier,
            gridType = gridType,
            gridAdvanceds = gridAdvanceds,
            gridBasics = gridBasics,
            tripState = state,
            cadenceAAndSpeed = cadenceAAndSpeed,
            onPause = onPause,
            onResume = onResume,
            onSave = onSave,
            onDiscard = onDiscard,
            onMap = onMap,
            historyData = historyData
        )
    }
}
