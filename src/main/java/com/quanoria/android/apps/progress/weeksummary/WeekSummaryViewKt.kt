/*
 * Renders the weekly progress summary from the view model's state. WeekSummaryView collects that
 * state with lifecycle awareness and shows either a loading indicator or WeekSummaryContent. The
 * content stacks a heading, a scrollable row of activity-type icons, a row of summary items and a
 * day chart. A tapped icon's type goes back through the callback to setActivityFilter, which flips
 * that type's flag. The state stream then emits again, and the screen recomposes with the new
 * data.
 */
package com.quanoria.android.apps.progress.weeksummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import com.quanoria.android.apps.activities.DataItemView
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.telvilor.coreui.R

import weekdata.WeekSummaryData

@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "FunctionNaming")
fun WeekSummaryView(
    modifier: Modifier = Modifier,
    viewModel: WeekSummaryViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden screen stops receiving
    // updates.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Box(
        modifier = modifier,
    ) {
        // Binding the delegated state to a local value lets the branches smart-cast it, which a
        // delegated property cannot do. Any state other than loading or loaded leaves the Box
        // empty.
        when (val value = uiState) {
            is WeekSummaryLoading -> com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator(
                Modifier.fillMaxSize(),
            )
            is WeekSummaryLoaded ->
                WeekSummaryContent(
                    data = value.data,
                    onActivityTypeClick = { viewModel.setActivityFilter(it) },
                )

            else -> { // no op
            }
        }
    }
}

@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod", "FunctionNaming")
fun WeekSummaryContent(
    data: WeekSummaryData,
    onActivityTypeClick: (ActivityType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column gets 16 dp padding on every side and 8 dp between each of its children.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    16.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(R.string.this_week),
            modifier = Modifier.padding(vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The type-to-flag map becomes (type, active) pairs for the lazy list. An icon is
            // highlighted when its flag is true, and a click passes the type up to be toggled.
            items(data.activityTypes.toList()) { (type, active) ->
                ActivityTypeIcon(
                    false,
                    active,
                    type = type,
                    modifier = Modifier.size(38.dp).clickable(onClick = ActivityTypeClickAction(type, onActivityTypeClick)),
                )
            }
        }

        // Each summary item gets weight 1f, so the row's width is split equally. With three items,
        // each takes a third.
        Row(modifier = Modifier.fillMaxWidth()) {
            data.summaryItems.forEach {
                // A required height of 84 dp holds even if the parent offers less, so every cell
                // lines up at the same height.
                Box(
                    modifier =
                        Modifier
                            .requiredHeight(84.dp)
                            .weight(1f),
                ) {
                    DataItemView(it)
                }
            }
        }
        // The chart is forced to 240 dp tall regardless of the incoming constraints, so its size
        // does not depend on the data.
        WeekDayChart(
            data = data.activityDayChartData,
            modifier = Modifier.requiredHeight(240.dp),
        )
    }
}
