/*
 * Each count lives under one preference key built from the counter's name, and every increment
 * reads it from and writes it back to the shared ads store.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import app.prefs.store.PreferencesStore
import app.prefs.store.PreferenceKey

/**
 * Counts the calls that may show a full-screen ad (per screen key, or as a whole for a null key)
 * in the ads preferences; an ad waits until the count reaches the required clicks.
 */
class AdClickCounter(private val name: String) {
    val store: PreferencesStore get() = AdvertHelper.preferences

    /**
     * The screen key is appended to the name directly, with no separator: name "ads" and key "map"
     * give "adsmap".
     */
    private fun keyFor(key: String?) = PreferenceKey(if (key == null) name else name + key)

    /** Counts one more call and returns the new count; the first call for a key returns 1. */
    fun increment(key: String?): Int {
        val count = (store.snapshot().get<Int>(keyFor(key)) ?: 0) + 1
        store.edit { set(keyFor(key), count) }
        return count
    }

    /** Starts the count for the key from zero again. */
    fun reset(key: String?) = store.edit { set(keyFor(key), null) }
}
