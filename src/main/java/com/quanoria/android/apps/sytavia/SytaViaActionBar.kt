/*
 * Draws a vertical stack of five 46 dp action buttons spaced 8 dp apart: menu, route, SOS, camera
 * and add. An instance is built with the callbacks and two highlight flags, then invoked as a
 * composable with an AnimatedVisibilityScope plus explicit composer and change arguments. Each
 * click handler is wrapped in an action object inside remember, keyed on its callback. A new
 * wrapper is therefore made only when that callback instance changes. The menu and route buttons
 * pick their container color from a flag; the other three always use the highlight color.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dispatch.ActionCallback
import icons.ChartIcons
import app.ui.screens.BrushColors as ScreenColors
import androidx.compose.runtime.Composable
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.telvilor.coreui.R

/**
 * Holds the callbacks and flags for its lifetime, so changing which buttons are highlighted needs
 * a new instance.
 */
class SytaViaActionBar(
    private val onMenuClick: ActionCallback,
    private val isMenuCurrentlyHighlighted: Boolean,
    private val onRouteClick: ActionCallback,
    private val isCurrentlyRoute: Boolean,
    private val onSosClick: ActionCallback,
    private val onCameraClick: RouteNavigationCallback,
    private val onAddClick: () -> Unit
) {
    @Composable operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ): Unit {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Read once so all five buttons share the same highlight color within one composition.
            val highlightColor = ScreenColors.highlight
            // Uses an icon vector rather than a painter. Recomposing with the same onMenuClick
            // reuses the remembered handler.
            ActionButton(
                icon = ChartIcons.menu,
                onClick = remember(onMenuClick) { AdActionCallback(5, onMenuClick).unit() },
                modifier = Modifier.size(46.dp),
                enabled = true,
                containerColor = if (isMenuCurrentlyHighlighted) highlightColor else Color.c,
                contentColor = Color.b
            )
            ActionButton(
                model = painterResource(R.drawable.ic_route),
                onClick = remember(onRouteClick) { AdActionCallback(0, onRouteClick).unit() },
                modifier = Modifier.size(46.dp),
                enabled = true,
                containerColor = if (isCurrentlyRoute) highlightColor else Color.c,
                contentColor = Color.b
            )
            // The SOS, camera and add buttons ignore both flags and are always drawn in the
            // highlight color.
            ActionButton(
                model = painterResource(R.drawable.ic_sos),
                onClick = remember(onSosClick) { AdActionCallback(1, onSosClick).unit() },
                modifier = Modifier.size(46.dp),
                enabled = true,
                containerColor = highlightColor,
                contentColor = Color.b
            )
            // The camera callback takes a route argument rather than being a plain ActionCallback,
            // so it gets its own wrapper type.
            ActionButton(
                model = painterResource(R.drawable.ic_camera),
                onClick = remember(onCameraClick) { ShowMessageAction(onCameraClick, 0).unit() },
                modifier = Modifier.size(46.dp),
                enabled = true,
                containerColor = highlightColor,
                contentColor = Color.b
            )
            ActionButton(
                model = painterResource(R.drawable.ic_add),
                onClick = remember(onAddClick) { ShowAdAction(onAddClick, 0).unit() },
                modifier = Modifier.size(46.dp),
                enabled = true,
                containerColor = highlightColor,
                contentColor = Color.b
            )
        }
    }
}
