/*
 * Fixes the Java class name of these top-level functions as AppDrawerComponents. drawerItem
 * renders one AppDrawerItemInfo and reports its drawerOption, not the item itself, to the click
 * handler.
 */
@file:JvmName("AppDrawerComponents")

package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A drawer row: the 24dp icon, a 16dp gap and the one-line title. */
@Composable
fun drawerItem(item: AppDrawerItemInfo, onClick: (DrawerItemType) -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not just its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item.drawerOption) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description is given, because the title beside the icon names the entry.
        Icon(painterResource(item.iconRes), null, Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        // maxLines 1 keeps every row to one line; longer titles are cut.
        Text(stringResource(item.titleRes), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
    }
}
