package com.quanoria.android.apps.settings

import sections.SettingsSection

// Default content type for settings list items: every item shares the same (null) type
class SettingsItemsContentType : (SettingsSection) -> Any? {
    /**
     * The argument is ignored, so a lazy list using this reuses item slots freely across all
     * sections.
     */
    override fun invoke(p1: SettingsSection): Any? {
        return null
    }

    companion object {
        /**
         * Exposed as a static field so callers share one stateless instance.
         */
        @JvmField
        val INSTANCE = SettingsItemsContentType()
    }
}
