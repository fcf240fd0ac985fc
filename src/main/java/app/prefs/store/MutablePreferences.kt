/*
 * Layers pending writes over a fixed map of values: set records each write in insertion order, and
 * get checks those writes before the map. PreferencesStore.edit later persists them.
 */
package app.prefs.store

import android.content.SharedPreferences

/**
 * Class that works as wrapper of [SharedPreferences]
 */
class MutablePreferences internal constructor(
    internal val prefs: SharedPreferences,
    keyValues: Map<String, Any?>
) : PreferencesSnapshot(keyValues) {

    internal val pendingWrites: MutableMap<String, ValueWrapper> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any> get(key: PreferenceKey): T? {
        // Each write is wrapped, so a pending null still hides the snapshot value instead of
        // falling through.
        val pending = pendingWrites[key.name] ?: return super.get(key)
        return pending.value as T?
    }

    operator fun set(key: PreferenceKey, value: Any?) {
        pendingWrites[key.name] = ValueWrapper(value)
    }
}
