/*
 * Lays out four rows of DataItemType values: the first and fourth rows each hold a pair whose
 * second item may be null, while the second and third rows hold exactly one item.
 */
package app.trip.model

import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import kotlin.Pair

data class SytaViaGridDataAdvanced(
    val firstRow: Pair<DataItemType, DataItemType?>,
    val secondRow: DataItemType,
    val thirdRow: DataItemType,
    val fourthRow: Pair<DataItemType, DataItemType?>
)
