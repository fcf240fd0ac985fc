package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import app.format.AlertDisplay
import app.format.ErrorAlerter
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.uishare.ShareDataSource
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

fun SytaViaViewModel2.onSos() = viewModelScope.launch { showSosMessage(locationRepository, shareHub, alerter) }

/**
 * The SOS message of the map tab and the ongoing trip's screens: the rescue text with the position of the last
 * fix, or an error without a fix.
 */
suspend fun showSosMessage(locationRepository: LocationMarker, shareHub: ShareDataSource?, alerter: AlertDisplay) {
    // The repository must be LocationRepositoryImpl. Any other type throws ClassCastException.
    val location = (locationRepository as LocationRepositoryImpl).lastKnownLocation()
    // Without a location there is nothing to share, so an error is shown and nothing is shared.
    if(location == null) {
        val e = R.string.no_location_available
        (alerter as ErrorAlerter).showErrorRes(e)
        return
    }
    val lat = location.latitude
    val lon = location.longitude
    val message = shareHub?.buildShareText(lat, lon)
    // A null share text shows nothing.
    if(message != null) {
        (alerter as ErrorAlerter).showErrorText(message)
    }
}
