/*
 * Motorboat holds an engine count, defaulting to one, and passes its equipment list unchanged to
 * Boat.
 */
package boat

data class Motorboat(
    val numberOfEngines: Int = 1,
    private val otherEquipments: List<Equipment>,
): Boat(
    equipments = otherEquipments,
)
