/*
 * Toggles the drawer as a suspend lambda: it closes the drawer when the current value is Open and
 * opens it in every other case.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

internal class TrackerAppToggleDrawerLambda(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // During an animation, currentValue still holds the state the drawer started from.
        val currentValue = drawerState.currentValue
        if(currentValue == DrawerValue.Open) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
}
