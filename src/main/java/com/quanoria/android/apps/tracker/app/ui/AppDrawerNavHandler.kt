/*
 * A function object the drawer rows call; TrackerApp remembers one for each set of keys.
 */
package com.quanoria.android.apps.tracker.app.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click on a drawer entry: the drawer closes and the entry's action runs.
 */
class AppDrawerNavHandler(
    private val coroutineScope: CoroutineScope,
    private val onClick: (DrawerItemType) -> Unit,
    private val drawerState: DrawerState
) : (DrawerItemType) -> Unit {

    override fun invoke(type: DrawerItemType) {
        // close() suspends while it animates, so it is launched and onClick runs at once, during
        // the animation.
        coroutineScope.launch { drawerState.close() }
        onClick(type)
    }
}
