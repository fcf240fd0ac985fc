/*
 * A boat is just its list of equipment. equipment is a second read-only name for that same list,
 * not a copy.
 */
package boat

/** A boat with its equipment (sails first on a sailboat). */
abstract class Boat(val equipments: List<Equipment>) {
    val equipment: List<Equipment> get() = equipments
}
