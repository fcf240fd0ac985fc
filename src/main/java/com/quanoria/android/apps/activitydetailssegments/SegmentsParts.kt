/*
 * Compose building blocks for the segments screen: a top bar that only offers navigation back, and
 * a summary card for one segment. SegmentSummary reads everything from the GeoStatusState passed
 * in: the icon, the title and subtitle text, the value list and the colour of the bottom bar. It
 * keeps no state of its own, so it redraws only when the data changes. Colours and text styles
 * come from the current MaterialTheme, except for the highlight colour of lift segments, which
 * comes from AppColors.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R
import com.telvilor.coreuitrip.R as TripR
import theme.AppColors
import segment.GeoStatusState

/** The segments screen's top bar: back and the title; the state does not change it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentsTopBar(state: SegmentsState, onBack: () -> Unit, modifier: Modifier = Modifier) {
    TopAppBar(
        title = { Text(stringResource(R.string.segments)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Clicking anywhere on the IconButton calls onBack; the arrow is auto-mirrored, so
                // it points the other way in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * One segment's card content (ComposeContentWrapper case 2): the climb or descent icon beside the
 * title and time span over the segment's values, then a 4 dp bar below the row.
 */
@Composable
fun SegmentSummary(data: GeoStatusState, modifier: Modifier = Modifier) {
    // The theme values are read once and shared by the image tint, both text spans and the bar
    // colour.
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    Column(modifier) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Size comes before padding, so the 8 dp start padding sits inside the 52 dp box and
            // leaves a 44 by 52 dp area where Fit scales the drawable without cropping; SrcIn
            // tinting repaints its opaque pixels in onBackground.
            Image(
                painterResource(if (data.isUphill) TripR.drawable.ico_geo_uphill else TripR.drawable.ico_geo_downhill),
                null,
                Modifier.size(52.dp).padding(start = 8.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colors.onBackground, BlendMode.SrcIn),
            )
            Column(Modifier.fillMaxWidth()) {
                // The title in the title style, then the time span at 70% of the text colour.
                Text(
                    buildAnnotatedString {
                        withStyle(typography.titleMedium.copy(color = colors.onSurface, fontWeight = FontWeight.Bold).toSpanStyle()) {
                            // The trailing space keeps the title and subtitle apart, since both
                            // spans share one Text and wrap as one paragraph.
                            append(data.title + " ")
                        }
                        withStyle(typography.titleMedium.copy(color = colors.onSurface.copy(alpha = 0.7f), fontWeight = FontWeight.Normal).toSpanStyle()) {
                            append(data.subtitle)
                        }
                    },
                )
                // data.values is copied into a new ArrayList before it is passed on, so the list
                // handed over is not the state's own instance.
                segmentList(ArrayList(data.values), Modifier.fillMaxWidth())
            }
        }
        // Highlighted (lift) segments draw the 4dp bar in the highlight color; otherwise the bar
        // uses the text color at 10% alpha.
        Box(
            Modifier.fillMaxWidth().height(4.dp)
                .background(if (data.isLift) AppColors.highlight else colors.onSurface.copy(alpha = 0.1f), RectangleShape),
        )
    }
}
