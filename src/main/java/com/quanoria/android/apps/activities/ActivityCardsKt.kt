/*
 * Composables that draw an activity list card and its preview pieces. ActivityCard wraps
 * ActivityCardDetails in an AppCard and reports taps on the card with the state it was given,
 * while the details row sends taps on its trailing icon to onMore instead. The details layout
 * changes its spacing and padding depending on whether activityType is present.
 * ActivityPreviewImage chooses between a bundled drawable and a Coil-loaded URI, and
 * ActivityPreviewRow turns a list of data items into composable slots for the design-system Row.
 */
package com.quanoria.android.apps.activities

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppCard
import com.quanoria.android.apps.webcam.coredesignsystem.component.Row
import com.telvilor.coreui.R as CoreUiR
import com.jalravia.featureactivities.R
import activitystate.ActivityUiState
import app.tripdata.DataItemUI
import icons.ChartIcons
import java.util.ArrayList

/**
 * Binds the callbacks to data, so the child composables need no state of their own. The caller's
 * modifier goes on the outer card, while the details get a fresh Modifier.
 */
@Composable
fun ActivityCard(
    data: ActivityUiState,
    onClick: (ActivityUiState) -> Unit,
    onMore: (ActivityUiState) -> Unit,
    onPremium: () -> Unit,
    onWatchAd: () -> Unit,
    modifier: Modifier
) {

    AppCard(
        {
            ActivityCardDetails(
                data = data,
                onMore = { onMore(data) },
                modifier = Modifier
            )
        },
        modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable { onClick(data) }
    )

}

@Composable
fun ActivityCardDetails(
    data: ActivityUiState,
    onMore: () -> Unit,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp)
    ) {

        // The type icon is drawn only when activityType is non-null, and the text column below
        // adjusts for its absence.
        data.activityType?.let {
            ActivityTypeIcon(
                false,
                true,
                type = it,
                modifier = Modifier.size(42.dp)
            )
        }

        // weight(1f) gives this inner row all the width left after the icons, which keeps the 42
        // dp more icon at the trailing edge. Long titles are cut to one line by maxLines.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f)
        ) {

            // Without a type icon, the column gets 8 dp padding on every side and 4 dp between
            // lines. With an icon, it gets no padding and 2 dp between lines.
            Column(
                verticalArrangement = Arrangement.spacedBy(if (data.activityType == null) 4.dp else 2.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(if (data.activityType != null) 0.dp else 8.dp)
            ) {

                Text(
                    text = data.title,
                    fontWeight = FontWeight.W900,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = data.subtitle,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )

            }

            // showWatch adds an 18 dp marker after the texts, still inside the weighted row.
            if (data.showWatch) {
                Image(
                    painter = painterResource(CoreUiR.drawable.watch_ico),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // This icon has its own clickable, so taps on it call onMore rather than the card's
        // onClick.
        Image(
            imageVector = ChartIcons.more,
            contentDescription = null,
            modifier = Modifier
                .size(42.dp)
                .clickable { onMore() },
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
    }

}

@Composable
fun ActivityPreviewImage(uri: Uri?, modifier: Modifier) {

    // A null uri never reaches Coil, and the bundled preview drawable is shown directly.
    if (uri == null) {
        Image(
            painter = painterResource(R.drawable.activity_preview),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillWidth
        )
    } else {
        // Coil loads the uri asynchronously. The same drawable serves as the placeholder, so both
        // branches look alike until the image arrives.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(R.drawable.activity_preview),
            contentScale = ContentScale.FillWidth
        )
    }

}

@Composable
fun ActivityPreviewRow(list: ArrayList<DataItemUI>, modifier: Modifier) {

    // Each item is wrapped in its own composable lambda, so the design-system Row receives slots
    // rather than data. Spacing is passed as the plain number 3.
    Row(
        spacing = 3,
        list = list.map { item -> @Composable { DataItemView(item) } },

        modifier = modifier
    )

}
