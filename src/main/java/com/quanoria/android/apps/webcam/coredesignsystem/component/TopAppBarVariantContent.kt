package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.Pair

/**
 * Actions content shared by the large and center aligned top app bars: a navigation icon button
 * when an icon is given, otherwise one button per menu item.
 */
@Composable
fun RowScope.TopAppBarVariantContent(
    icon: ImageVector?,
    menuItems: List<Pair<String, () -> Unit>>?,
    onNavigate: () -> Unit,
    title: String,
) {
    if (icon != null) {
        IconButton(onClick = onNavigate) {
            NamedVectorIconContent(icon, title)
        }
    } else {
        // Menu items are emitted only when no navigation icon was drawn, so a bar never shows
        // both. One button per pair: the first element is its text, the second its click action.
        menuItems?.forEach { item ->
            IconButton(onClick = item.second) {
                Text(text = item.first)
            }
        }
    }
}
