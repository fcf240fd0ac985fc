/*
 * Keeps nothing in memory: every isActive call reads a fresh snapshot of the shared ads store and
 * compares both stored times with the current clock.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import app.prefs.store.PreferencesStore
import kotlinx.datetime.Clock
import preferencekeys.longPreferenceKey

/**
 * A state that holds for a while after a reward (ads free, reduced ads, an unlocked feature),
 * optionally per key (the feature name). AdTimestampEdit writes its start and end times into the
 * ads preferences; the state holds while now lies between them.
 */
class AdTimedState(private val name: String) {
    val store: PreferencesStore get() = AdvertHelper.preferences

    /**
     * The preference names of the start and end times for the key (null: the state as a whole).
     */
    fun keysFor(key: String?): Pair<String, String> {
        val base = if (key == null) name else "${name}_$key"
        // With name "free" and key "maps" the names are "free_maps_start" and "free_maps_end"; a
        // null key gives "free_start" and "free_end".
        return "${base}_start" to "${base}_end"
    }

    fun isActive(key: String?): Boolean {
        val (startKey, endKey) = keysFor(key)
        val snapshot = store.snapshot()
        // If either time is missing, the state counts as inactive.
        val start = snapshot.get<Long>(longPreferenceKey(startKey)) ?: return false
        val end = snapshot.get<Long>(longPreferenceKey(endKey)) ?: return false
        val now = Clock.System.now().toEpochMilliseconds()
        // Both ends count as inside; if start is later than end, the range is empty and the result
        // is false.
        return now in start..end
    }
}
