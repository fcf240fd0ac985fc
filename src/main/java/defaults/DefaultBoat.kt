package defaults

import boat.AnchorChecklistItem
import boat.Boat
import boat.EngineChecklistItem
import boat.MooringLinesChecklistItem
import boat.Sailboat

/**
 * The boat the intro starts from: a sailboat with no sails chosen yet, and anchor, engine and
 * mooring lines (each unchecked, at time 0), as the intro's toggles start.
 */
fun defaultBoat(): Boat = Sailboat(
    sailTypes = emptyList(),
    otherEquipments = listOf(
        AnchorChecklistItem("anchor").apply { isChecked = false; checkedAt = 0L },
        EngineChecklistItem("engine").apply { isChecked = false; checkedAt = 0L },
        MooringLinesChecklistItem("mooring_lines").apply { isChecked = false; checkedAt = 0L },
    )
)
