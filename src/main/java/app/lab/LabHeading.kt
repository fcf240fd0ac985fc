/*
 * Pairs a heading value with the data source that supplied it.
 */
package app.lab

import com.quanoria.android.apps.coredataservices.model.ServiceHeadingDataSource

data class LabHeading(val heading: Float, val source: ServiceHeadingDataSource)
