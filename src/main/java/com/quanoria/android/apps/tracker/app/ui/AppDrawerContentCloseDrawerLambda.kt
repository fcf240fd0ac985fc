/*
 * Closes the given drawer state when run as a suspend lambda, suspending while the close animation
 * runs.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

private class AppDrawerContentCloseDrawerLambda(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
