/*
 * Sailboat creates one default Sail per listed type, puts them ahead of the other equipment, and
 * hands the prepared mutable list to Boat.
 */
package boat

import F3.CollectionsUtils
import com.quanoria.android.apps.tracker.coremodel.boat.SailType

data class Sailboat(
    val sailTypes: List<SailType>,
    private val otherEquipments: List<Equipment>
) : Boat(equipments = CollectionsUtils.prepare(sailTypes.map { Sail(it) }
    .plus(otherEquipments))
    .toMutableList()
)
