/*
 * Shows the activity's segments inside a card: a titled section holds a full-width, centred column
 * with 12 dp padding and spacing, in which a tag list of the segments sits above a "see more"
 * button. The composable holds no state of its own; it reads ui.segmentsData on each composition
 * and hands the button press straight to onShowMore.
 */
package com.quanoria.android.apps.activitydetails

import ui.activity.ActivityDetailsUI
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.SectionCard
import com.quanoria.android.apps.webcam.coredesignsystem.component.TagList
import com.telvilor.coreui.R

@Composable
fun ActivityDetailsContent(
    ui: ActivityDetailsUI,
    onShowMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionCard(modifier = modifier) {
        Section(
            title = stringResource(R.string.segments),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each entry of ui.segmentsData is wrapped in a UiTripCardLambda built with that
                // entry and 2. An empty list yields no tags, but the button below is still shown.
                TagList(
                    tags = ui.segmentsData.map { segment -> UiTripCardLambda(segment, 2) },
                    2,
                    modifier = Modifier.fillMaxWidth(),
                )
                // This button is always rendered, whatever the segment count.
                ActionButton(
                    title = stringResource(R.string.see_more),
                    action = onShowMore
                )
            }
        }
    }
}
