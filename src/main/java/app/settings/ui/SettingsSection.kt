/*
 * Groups a list of items under a title with an optional tint; equality and hash cover all three,
 * and the items compare element by element, in order.
 */
package app.settings.ui

import androidx.compose.ui.graphics.v_2

class SettingsSection<T>(val title: String, val items: List<T>, val tint: v_2? = null) {
    public override fun toString(): String = "SettingsSectionUI(title=$title, items=$items, tint=$tint)"

    public override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (tint?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets sections with different item types match when title, items and
        // tint are equal.
        if (other !is SettingsSection<*>) return false

        if (title != other.title) return false
        if (items != other.items) return false
        if (tint != other.tint) return false

        return true
    }
}
