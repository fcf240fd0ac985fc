/*
 * Runs when the trip button is pressed. For the boat activity with checkGps set and the gps
 * provider off, it raises gpsEnabledState and stops if there is no last known location or the last
 * one came from GPS. Otherwise it checks fine and coarse location permissions. It then either
 * raises one of two flags, or logs the action, calls onTripButton and finally invokes the
 * dispatcher.
 */
package com.quanoria.android.apps.main

import analytics.logAction
import android.content.Context
import android.location.LocationManager
import androidx.compose.runtime.Y_2
import androidx.core.content.ContextCompat
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import app.callbacks.LambdaDispatcher
import tracking.AnalyticsTracker

class LocationPermissionAction2(
    val viewModel: MainViewModel,
    val checkGps: Boolean,
    val context: Context,
    val onPermissionDenied: LambdaDispatcher,
    val gpsEnabledState: Y_2<Boolean>,
    val fineGrantedState: Y_2<Boolean>,
    val coarseGrantedState: Y_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        val viewModel = this.viewModel
        val boatType = ApplicationType.BOAT.value

        if (viewModel.activityName == boatType && checkGps) {
            val locationManager =
                viewModel.context.getSystemService("location") as LocationManager

            if (!locationManager.isProviderEnabled("gps")) {
                val lastLocation = (viewModel.locationRepository as LocationRepositoryImpl).lastKnownLocation()

                // A last location from a non-GPS source lets the press fall through to the
                // permission checks even while GPS is off.
                if (lastLocation == null || lastLocation.source == LabLocationSource.GPS) {
                    gpsEnabledState.value = true
                    return
                }
            }
        }

        val fineLocationStatus = ContextCompat.checkSelfPermission(
            this.context,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        val coarseLocationStatus = ContextCompat.checkSelfPermission(
            this.context,
            "android.permission.ACCESS_COARSE_LOCATION"
        )

        // checkSelfPermission returns 0 for granted and -1 for denied. So fine at -1 with coarse
        // at 0 means only approximate access was granted.
        val fineLocationDenied = fineLocationStatus == -1
        val coarseLocationDenied = coarseLocationStatus == -1
        val showApproximateDialog =
            coarseLocationStatus == 0 && fineLocationStatus == -1

        // The flag named fineGrantedState is raised when both permissions are denied, and the
        // method returns without calling onTripButton.
        if (fineLocationDenied && coarseLocationDenied) {
            fineGrantedState.value = true
        } else if (showApproximateDialog) {
            coarseGrantedState.value = true
        } else {
            AnalyticsTracker.instance.logAction("ActionMainTripButton")

            viewModel.onTripButton()

            onPermissionDenied.invoke()
        }
    }
}
