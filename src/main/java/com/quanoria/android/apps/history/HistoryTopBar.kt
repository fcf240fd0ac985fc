/*
 * Draws the journeys tab's app bar and forwards each tap to the caller's lambda. It holds no state
 * of its own.
 */
package com.quanoria.android.apps.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.screens.BrushColors
import com.telvilor.coreui.R
import model.ActivityData

/**
 * The journeys tab's top bar: the menu at the start, the tab's title, then the import of a GPX or
 * KML file and the user's account (accent while signed in) at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryTopBar(
    data: ActivityData?,
    onShowUser: () -> Unit,
    onShowNavMenu: () -> Unit,
    onImport: () -> Unit,
) {
    // A centre-aligned bar keeps the title centred regardless of how wide the action buttons are.
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.journeys)) },
        navigationIcon = {
            IconButton(onClick = onShowNavMenu) { Icon(Icons.Filled.Menu, null) }
        },
        actions = {
            IconButton(onClick = onImport) {
                // The import icon comes from the history feature's resources, not from core UI's
                // R, hence the fully qualified name.
                Icon(painterResource(com.jalravia.featurehistory.R.drawable.ic_import), null)
            }
            IconButton(onClick = onShowUser) {
                // The tint depends only on whether data is null. None of the icons has a content
                // description.
                Icon(Icons.Filled.AccountCircle, null, tint = if (data != null) BrushColors.accent else Color.Gray)
            }
        }
    )
}
