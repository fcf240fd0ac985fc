/*
 * Turns a RouteNavigationCallback into a handler for ParkResortItem that passes on only the item's
 * id.
 */
package com.quanoria.android.barometer.parkresorts

import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback

import resortui.ParkResortItem

class ParkResortsFunction(
    private val composable: RouteNavigationCallback,
) : (ParkResortItem) -> Unit {
    override fun invoke(arguments: ParkResortItem) {
        composable(arguments.id)
    }
}
