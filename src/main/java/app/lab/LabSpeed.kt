/*
 * Speed in meters per second, tagged with the source that produced it.
 */
package app.lab

import com.quanoria.android.apps.coredataservices.model.ServiceSpeedDataSource

data class LabSpeed(val speedInMs: Float, val source: ServiceSpeedDataSource)
