/*
 * Builds a card whose title bar uses the quick_rides string resource. The body is a centred column
 * that turns every DataItemUI into a DataItemTile, lays the tiles out through ActionRowList with
 * rowCount set to 2, and places a see-more button underneath. Tapping that button calls the
 * caller's onShowMore, so navigation to the full list is left to the caller.
 */
package com.quanoria.android.apps.activitydetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionBox
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionRowList
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionTextButton
import com.telvilor.coreui.R
import app.tripdata.DataItemUI

@Composable
fun RecentActivities(data: ArrayList<DataItemUI>, onShowMore: () -> Unit, modifier: Modifier = Modifier) {
    ActionBox(
        content = {
            ActivityTitleBar(
                title = stringResource(R.string.quick_rides),
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Items are laid out two per row.
                        val items = data.map { item -> @Composable { DataItemTile(item) } }
                        // Each data item is wrapped in a composable lambda, because ActionRowList
                        // takes composable content rather than data. An empty list produces no
                        // tiles, but the see-more button below is still shown.
                        ActionRowList(
                            items = items,
                            rowCount = 2,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // The button passes the click straight to onShowMore and keeps no state of
                        // its own.
                        ActionTextButton(
                            stringResource(R.string.see_more),
                            onShowMore,
                        )
                    }
                },
            )
        },
        modifier = modifier,
    )
}
