/*
 * A checklist item stores one checked flag and the time that goes with it. isChecked and
 * Equipment's isOn both read and write that single flag, and time maps to checkedAt, so the views
 * can never disagree. equals and hashCode compare the concrete class, id, flag and time.
 */
package boat

/**
 * An item of the boat checklist. Checking it turns it on; [checkedAt] is when that happened.
 */
abstract class BaseChecklistItem(override val id: String) : Equipment(services = null) {
    @JvmField
    var checked: Boolean = false

    @JvmField
    var checkedAt: Long = 0L

    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    /**
     * Turning an item on through isOn leaves checkedAt untouched. A caller that wants the time
     * recorded must set time separately.
     */
    override var isOn: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    override var time: Long
        get() = checkedAt
        set(value) {
            checkedAt = value
        }

    /**
     * Items are values: the same kind, id and state are equal, so a boat rebuilt from the same
     * choices equals the one before (the intro's boat page keeps its boat in a Compose state).
     */
    override fun equals(other: Any?): Boolean =
        other is BaseChecklistItem && other.javaClass == javaClass && other.id == id &&
            other.checked == checked && other.checkedAt == checkedAt

    /**
     * Built from the same four parts that equals compares, so equal items hash alike. Changing
     * checked or checkedAt after putting an item in a set or map changes its hash.
     */
    override fun hashCode(): Int = ((javaClass.hashCode() * 31 + id.hashCode()) * 31 + checked.hashCode()) * 31 + checkedAt.hashCode()
}
