/*
 * Stores the given key set in mutable preferences under one of the owner's two key names.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import app.prefs.store.MutablePreferences

class PreferenceEditor(
    private val owner: UserPropertyManager,
    private val keys: Set<String>,
    private val mode: Int,
    ) : (MutablePreferences) -> Unit {
    override fun invoke(p: MutablePreferences) {
        // Only mode 0 selects sendKeysName; any other value, such as 1, selects storedKeysName.
        when (mode) {
            0 -> p[owner.sendKeysName] = keys
            else -> p[owner.storedKeysName] = keys
        }
    }
}
