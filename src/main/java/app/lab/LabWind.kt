/*
 * Wind speed in meters per second and direction, tagged with their source.
 */
package app.lab

import com.quanoria.android.apps.coredataservices.model.ServiceWindDataSource

data class LabWind(val speedInMs: Float, val direction: Float, val source: ServiceWindDataSource)
