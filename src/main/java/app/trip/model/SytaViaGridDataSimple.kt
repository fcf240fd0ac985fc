/*
 * Lays out three DataItemType slots as top, middle and bottom, each required.
 */
package app.trip.model

import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType

data class SytaViaGridDataSimple(
    val top: DataItemType, val middle: DataItemType, val bottom: DataItemType
)
