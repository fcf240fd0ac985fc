package com.quanoria.android.apps.settings

import sections.SettingsSection

// Maps a list index to the content type of the item at that index
class SettingsItemsIndexed(private val contentType: (SettingsSection) -> Any?, private val items: List<SettingsSection>): (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index is outside the items list; the list must
     * match the one given to the lazy list.
     */
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
