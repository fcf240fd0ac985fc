/*
 * Prints how many park trails the map reported, then passes the list to the view model's handler
 * in a coroutine on its scope.
 */
package com.quanoria.android.apps.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.map.ParkResortMapDataUI

// ─── inline callback: onParkTrailsChanged ───────────────────────────────────
internal class MainRouteParkTrailsCallback(
    private val viewModel: MainViewModel
) : (List<ParkResortMapDataUI>) -> Unit {

    /**
     * An empty list is forwarded as it is, and the size is printed before the launch.
     */
    override fun invoke(trails: List<ParkResortMapDataUI>) {
        println("======== map park changed trails ${trails.size}")
        viewModel.viewModelScope.launch { viewModel.runOnParkTrailsChanged(trails) }
    }
}
