/*
 * Renders the quick rides screen from the view model's UI state. QuickRidesScreen collects uiState
 * while the lifecycle allows and passes each value to QuickRidesContent. QuickRidesContent draws a
 * top bar with a back button and, below it, either the error description or a TripList. TripList
 * turns each element of the loaded list into a TripSummary card. Each card lays out four StatRow
 * cells over a stretched drawable background.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telvilor.coreui.R as CoreR
import com.jalravia.featureactivitydetailsquickrides.R
import effects.LifecycleEffect
import tripsummary.TripSummaryData

@Composable
internal fun TripSummary(data: TripSummaryData,  modifier: Modifier = Modifier) {
    // Size of the card, updated whenever it is measured
    val cardSize = remember { mutableStateOf(IntSize.Zero) }
    // Modifier order matters here. The 6dp vertical padding lies outside the shadow and the
    // measured size, so two stacked cards are 12dp apart. FillBounds stretches the drawable to
    // exactly the bounds left after that padding.
    Row(
        modifier = modifier
            .padding(vertical = 6.dp)
            .shadow(8.dp)
            .onSizeChanged { cardSize.value = it }
            .paint(
                painterResource(R.drawable.quick_ride_enlarged_without_black_bg),
                contentScale = ContentScale.FillBounds
            )
    ) {
        // Keeps the text 8dp from the sides and 10dp from the top and bottom of the painted
        // background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(vertical = 10.dp)
        ) {
            Row {
                // Each cell has weight 0.25, so the four cells get equal shares of the row's
                // width. Time has no second part, so its subtitle is null.
                StatRow(
                    title = stringResource(CoreR.string.time),
                    value = data.time,
                    subtitle = null,
                    modifier = Modifier.weight(0.25f)
                )
                // For the pair-valued stats, first is drawn large and bold and second is drawn
                // smaller beside it.
                StatRow(
                    title = stringResource(CoreR.string.distance),
                    value = data.distance.first,
                    subtitle = data.distance.second,
                    modifier = Modifier.weight(0.25f)
                )
                StatRow(
                    title = stringResource(CoreR.string.max_speed),
                    value = data.maxSpeed.first,
                    subtitle = data.maxSpeed.second,
                    modifier = Modifier.weight(0.25f)
                )
                StatRow(
                    title = stringResource(CoreR.string.avg_speed),
                    value = data.avgSpeed.first,
                    subtitle = data.avgSpeed.second,
                    modifier = Modifier.weight(0.25f)
                )
            }
        }
    }
}


@Composable
fun TripList(list: ArrayList<Any>, modifier: Modifier){
    LazyColumn(modifier = modifier){
         items(list){ item->
               TripSummary(item as TripSummaryData)
         }
    }
}


/**
 * The view model defaults to one from hiltViewModel(). onBack is only forwarded to the top bar's
 * back button.
 */
@Composable
fun QuickRidesScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: QuickRidesViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collects only while the lifecycle is at least STARTED, and recomposes the content with each
    // newest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()


    QuickRidesContent(
        state = state,
        onBack = onBack,
        modifier = modifier
    )

    // The lambda ignores both of its arguments and returns the lifecycle of the owner read at the
    // start of this function.
    LifecycleEffect { _, _ -> lifecycleOwner.lifecycle }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun QuickRidesContent(
    state: QuickRidesState,
    onBack: () -> Unit,
    modifier: Modifier){
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
        ) { padding ->

        Column(modifier = modifier.padding(padding)) {
            // The error and the loaded states draw content here; loading leaves the column empty
            // below the top bar.
            if (state is QuickRidesError) {
                Text(text = state.description)
            }
            // The loaded rides, one summary card each.
            if (state is QuickRidesContent) {
                // The list fills the column's width. The column starts below the top bar because
                // the Scaffold's padding is applied to it first.
                TripList(state.data, Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
fun StatRow(
    title: String,
    value: String,
    subtitle: String?,
    modifier: Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start){
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(bottom = 3.dp),
            color = Color.White,
            fontSize = 11.sp,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        // Bottom alignment lines the subtitle up with the foot of the larger value. Its extra 2dp
        // bottom padding lifts it slightly off that edge.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = value,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            // When the subtitle is null, as for time, the row holds only the value.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .padding(bottom = 2.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }

        }
    }
}
