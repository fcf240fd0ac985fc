/*
 * Describes one settings row: a title, an optional description, icon and on/off state, and the
 * SettingsItem it stands for, with value equality over all five fields.
 */
package app.settings.ui

import androidx.compose.ui.graphics.vector.f_2
import com.quanoria.android.apps.settings.model.SettingsItem

class SettingsRowItem(val title: String, val description: String?, val type: SettingsItem, val icon: f_2? = null, val isOn: Boolean? = null) {
    public override fun toString(): String = "SettingsItemUI(title=$title, description=$description, type=$type, icon=$icon, isOn=$isOn)"

    public override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + isOn.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsRowItem) return false

        if (title != other.title) return false
        if (description != other.description) return false
        // type is compared by identity rather than equals; the hash still uses type.hashCode(),
        // which agrees because a single instance always hashes the same.
        if (type !== other.type) return false
        if (icon != other.icon) return false
        // isOn has three states: null, false and true all differ, and a null isOn hashes as 0.
        if (isOn != other.isOn) return false

        return true
    }
}
