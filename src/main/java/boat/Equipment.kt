/*
 * Base of every boat part that switches on and off. Subclasses decide where isOn and time are
 * stored, and isActive simply returns isOn.
 */
package boat

/**
 * A piece of a boat's equipment that can be on or off: a sail, or an item of the checklist.
 * [services] is what the equipment needs serviced.
 */
abstract class Equipment(val services: Any?) {
    abstract var isOn: Boolean

    abstract var time: Long

    /** The key a boat log names this equipment by (the route's equipmentType). */
    abstract val id: String

    fun isActive(): Boolean = isOn
}
