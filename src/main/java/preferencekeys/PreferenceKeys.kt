/*
 * All four helpers construct PreferenceKey(name) identically, so the value type in a helper's name
 * is not recorded in the key.
 */
package preferencekeys

import app.prefs.store.PreferenceKey

// Keys of the preferences store, named by the value type they hold.
fun longPreferenceKey(name: String): PreferenceKey = PreferenceKey(name)

fun booleanPreferenceKey(name: String): PreferenceKey = PreferenceKey(name)

fun String.key(): PreferenceKey = PreferenceKey(this)

fun stringPreferenceKey(name: String): PreferenceKey = PreferenceKey(name)
