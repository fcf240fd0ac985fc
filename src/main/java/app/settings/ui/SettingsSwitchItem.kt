/*
 * Holds one switch row: a title, the SettingsItem it controls and its state, with value equality
 * in which the type must be the very same instance rather than merely equal.
 */
package app.settings.ui

import com.quanoria.android.apps.settings.model.SettingsItem

class SettingsSwitchItem(val title: String, val type: SettingsItem, val isOn: Boolean) {
    public override fun toString(): String = "PhotoSettingsItemUI(title=$title, type=$type, isOn=$isOn)"

    public override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isOn.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsSwitchItem) return false

        if (title != other.title) return false
        if (type !== other.type) return false
        if (isOn != other.isOn) return false

        return true
    }
}
