/*
 * Renders an activity's charts screen from a view model's UI state. ChartsScreen collects that
 * state in a lifecycle-aware way and passes it, together with the view model's formatter, to
 * StateContent. StateContent wraps everything in a Scaffold with a back-button top bar and picks
 * the body by the state's runtime type: chart content, error text or nothing. For chart content,
 * DisplayContent stacks cards in a scrolling column, and each card is drawn by ChartSection.
 * ChartSection hands TrackerChart one series plus the unit fields of the shared ChartData. The
 * formatter reaches every chart unchanged.
 */
package com.quanoria.android.apps.activitydetailscharts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel

import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import chart.ChartData as Chart
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.telvilor.coreui.R

import chartdata.ChartData
import effects.OnLifecycleEvent
import app.format.TemperatureFormatter

/**
 * Stacks a bold, centred title above the caller's slot content, 12dp apart; the slot is composed
 * after the title, so it always appears below it.
 */
@Composable
internal fun TitleBar(
    title: String,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(12.dp),
            text = title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        content()
    }
}

/**
 * Lays out the chart cards in a fixed order, 8dp apart; fillMaxSize plus verticalScroll lets the
 * column scroll once the cards are taller than the available space.
 */
@Composable
internal fun DisplayContent(
    chartData: ChartData,
    showSecondaryCharts: Boolean,
    display: TemperatureFormatter,
    modifier: Modifier = Modifier,

) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the flag false only the two speed cards appear; with it true, the distance and time
        // elevation cards come first, giving four cards in all.
        if (showSecondaryCharts) {
            ChartSection(stringResource(R.string.chart_data_elevation_distance), chartData.elevationOverDistance, chartData, display)
            ChartSection(stringResource(R.string.chart_data_elevation_time), chartData.elevationOverTime, chartData, display)
        }
        // Speed over distance and speed over time are drawn for every content state, whatever the
        // flag says.
        ChartSection(stringResource(R.string.chart_data_speed_distance), chartData.speedOverDistance, chartData, display)
        ChartSection(stringResource(R.string.chart_data_speed_time), chartData.speedOverTime, chartData, display)
    }
}

/** One chart of the screen in its card: its title above the chart, 240 high as every card's. */
@Composable
internal fun ChartSection(title: String, chart: Chart, chartData: ChartData, display: TemperatureFormatter) {
    // Only the data argument differs between cards; all units, including the additional distance
    // and speed units, come from the same ChartData, so every card on the screen shares one set of
    // units.
    SectionCard({
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            TrackerChart(
                data = chart,
                display = display,
                elevationUnit = chartData.elevationUnit,
                distanceUnit = chartData.distanceUnit,
                speedUnit = chartData.speedUnit,
                additionalDistanceUnit = chartData.boatDistanceUnit,
                additionalSpeedUnit = chartData.boatSpeedUnit,
                modifier = Modifier.fillMaxWidth().height(240.dp),
            )
        }
    })
}

/**
 * The view model defaults to the one Hilt provides for the current navigation destination; a
 * caller may pass its own instead.
 */
@Composable
internal fun ChartsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChartsViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection pauses while the lifecycle is below STARTED, and each new state emission
    // recomposes StateContent.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    StateContent(
        state,
        viewModel.display,
        onBack,
        modifier,
    )

    // Handler is recreated whenever the lifecycle owner changes
    val onLifecycleEvent = remember(lifecycleOwner) {
        { _: LifecycleOwner, _: Lifecycle.Event -> }
    }
    OnLifecycleEvent(onLifecycleEvent)
}

/**
 * The modifier is applied to the body inside the Scaffold, after the inner padding is added, never
 * to the Scaffold itself.
 */
@Composable
internal fun StateContent(
    state: ChartsContentMarker,
    display: TemperatureFormatter,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top bar is built the same way for every state, so the back button stays available even
    // on errors.
    Scaffold(
        topBar = {
            TitleBar(
                "",
                {
                    // The title string is empty, so this button is the only visible content of the
                    // bar, sitting below the padded empty title.
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = { innerPadding: PaddingValues ->
            when (state) {
                is ChartsContentState -> {
                    // The elevation charts are drawn only where the state asks for them (not for
                    // boats).
                    DisplayContent(
                        state.data,
                        state.showElevationCharts,
                        display,
                        modifier
                            .padding(innerPadding)
                    )
                }

                is ErrorState -> {
                    // Shows the error's description as plain text, inside the Scaffold's inner
                    // padding; any other marker type falls to the else branch and leaves the body
                    // blank.
                    Text(
                        state.description,
                        modifier
                            .padding(innerPadding)
                    )
                }

                else -> {}
            }
        }
    )
}
