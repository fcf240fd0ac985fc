/*
 * Builds a TripLabels object whose position, bearing, accuracy, speed and elevation labels are
 * localized strings read from the given context, each paired with null.
 */
package app.sytavia.ui

import android.content.Context
import tripdata.TripLabels
import com.telvilor.coreui.R as AppResources

object TripLabelFactory {
    fun createLabels(
        context: Context
    ): TripLabels {
        // apply sets the fields on the new instance and returns it; the one context resolves every
        // string, so all labels follow that context's locale.
        return TripLabels().apply {
            // The second element of each pair is left null here; only the label text is filled in.
            latitude = Pair(context.getString(AppResources.string.latitude), null)
            longitude = Pair(context.getString(AppResources.string.longitude), null)
            bearing = Pair(context.getString(AppResources.string.bearing), null)
            accuracy = Pair(context.getString(AppResources.string.accuracy), null)
            speed = Pair(context.getString(AppResources.string.speed), null)
            averageElevation = Pair(context.getString(AppResources.string.average_elevation), null)
            gpsElevation = Pair(context.getString(AppResources.string.gps_elevation), null)
            networkElevation = Pair(context.getString(AppResources.string.network_elevation), null)
            barometerElevation =
                Pair(context.getString(AppResources.string.barometer_elevation), null)
        }
    }
}
