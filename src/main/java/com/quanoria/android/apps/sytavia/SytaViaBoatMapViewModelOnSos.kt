package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import app.format.ErrorAlerter
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.telvilor.coreui.R
import kotlinx.coroutines.launch

fun SytaViaViewModel2.onSos() = viewModelScope.launch {
    // The repository must be LocationRepositoryImpl. Any other type throws ClassCastException.
    val location = (locationRepository as LocationRepositoryImpl).lastKnownLocation()
    // Without a location there is nothing to share, so an error is shown and the coroutine stops.
    if(location == null) {
        val e = R.string.no_location_available
        (alerter as ErrorAlerter).showErrorRes(e)
        return@launch
    }
    val lat = location.latitude
    val lon = location.longitude
    val message = shareHub.buildShareText(lat, lon)
    // A null share text shows nothing.
    if(message != null) {
        (alerter as ErrorAlerter).showErrorText(message)
    }
}
