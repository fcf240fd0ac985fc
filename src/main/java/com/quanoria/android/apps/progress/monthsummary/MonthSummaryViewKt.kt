/*
 * Renders a month summary screen from the view model's state. MonthSummaryView collects uiState
 * with lifecycle awareness and draws a cropped background image. Over it, it shows Loading while
 * the state is MonthSummaryEmpty, or DayCountSummary once it is MonthSummaryContent.
 * DayCountSummary stacks the title and activity types above a row holding three stat rows plus a
 * bar strip on the left and a circular day-count badge on the right. The month goes the other way:
 * a LaunchedEffect writes it into the view model's monthFlow, which makes the state be built
 * again.
 */
package com.quanoria.android.apps.progress.monthsummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quanoria.android.apps.webcam.coredesignsystem.component.Loading
import com.telvilor.coreui.R

import stats.SummaryStat
import summary.MonthSummaryData
import theme.AccentColor

import java.time.YearMonth

@Composable
fun DayCountSummary(data: MonthSummaryData, modifier: Modifier = Modifier) {
    // The outer 16dp padding plus the 8dp start padding on inner items puts the title, activity
    // types and stats 24dp from the edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .padding(start = 8.dp),
            color = Color.White,
            style = MaterialTheme.typography.headlineMedium,
        )
        // The month's activity types, as in the week summary (MonthSummaryItemContent).
        MonthActivityTypes(data.activityTypes, Modifier.padding(start = 8.dp, bottom = 16.dp))
        // Both halves take weight 0.5f, so they split the width evenly. The badge half is made
        // square by aspectRatio(1f), and its circle is drawn after 16dp of padding, so it sits
        // inset inside the clipped square.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                SummaryRow(data = data.firstStat)
                SummaryRow(data = data.secondStat)
                SummaryRow(data = data.thirdStat)
                // Each day takes 4dp of bar plus 1dp of padding on each side, so 6dp per day; 30
                // days need 180dp and scroll sideways when the half column is narrower. The 42dp
                // height leaves room around the 32dp bars.
                LazyRow(
                    modifier = Modifier.height(42.dp),
                ) {
                    // One identical bar per counted day; a dayCount of 0 leaves the strip empty.
                    items(data.dayCount) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 1.dp)
                                .height(32.dp)
                                .width(4.dp)
                                .background(color = MaterialTheme.colorScheme.onPrimaryContainer)
                        )
                    }
                }
            }
            // Round badge with the number of days
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .padding(16.dp)
                    .background(color = AccentColor.copy(alpha = 0.5f), shape = CircleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = data.dayCount.toString(),
                    color = Color.White,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.headlineLarge,
                )
                // Only a count of exactly 1 takes the singular label, so 0 reads as plural, like
                // every other count.
                Text(
                    text = if (data.dayCount == 1) stringResource(R.string.day).uppercase() else stringResource(
                        R.string.days
                    ).uppercase(),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}


@Composable
fun SummaryRow(
    data: SummaryStat,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = data.title.uppercase(),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Both styles are turned into span styles so the value and the unit can differ inside one
        // Text. Paragraph-level settings of these typography styles are dropped in that step.
        val valueStyle = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Black)
        val unitStyle = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        Text(
            text = buildAnnotatedString {
                // The value and unit are joined with no separator, so value "12" with unit "km"
                // renders as "12km".
                append(AnnotatedString(data.value, valueStyle.toSpanStyle()))

                // A local copy lets the null check smart-cast the unit to a non-null String.
                val unit = data.unit
                if (unit != null) {
                    append(AnnotatedString(unit, unitStyle.toSpanStyle()))
                }
            },
            color = Color.White,
        )
    }
}

@Composable
fun MonthSummaryView(month: YearMonth, modifier: Modifier = Modifier, viewModel: MonthSummaryViewModel = hiltViewModel()) {
    // Collection pauses below the STARTED lifecycle state. Together with WhileSubscribed(5000) in
    // the view model, this stops the upstream combine about five seconds later.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Without clipToBounds, the Crop-scaled background could draw outside this box.
    Box(
        modifier = modifier
            .clipToBounds()
            .paint(
                painter = painterResource(com.telvilor.coreuitrip.R.drawable.progress_bg),
                contentScale = ContentScale.Crop,
            )
    ) {
        // Any other state leaves only the background visible.
        when (val value = uiState.value) {
            is MonthSummaryEmpty -> {
                Loading(Modifier.fillMaxSize(), 0.dp)
            }

            is MonthSummaryContent -> {
                DayCountSummary(
                    data = value.data,
                )
            }

            else -> {}
        }
    }
    // Hands the requested month to the view model
    LaunchedEffect(month) {
        // A StateFlow does not emit when assigned a value equal to its current one. So passing the
        // current month, which monthFlow already starts with, does not rebuild the state.
        viewModel.monthFlow.value = month
    }
}
