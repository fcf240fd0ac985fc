package boat

/**
 * An item of the boat checklist. Checking it turns it on; [checkedAt] is when that happened.
 */
abstract class BaseChecklistItem(val id: String) : Equipment(services = null) {
    @JvmField
    var checked: Boolean = false

    @JvmField
    var checkedAt: Long = 0L

    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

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
}
