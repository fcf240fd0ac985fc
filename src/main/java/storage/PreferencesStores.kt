/*
 * All four entry points end in createPreferences, so the same name always opens the same private
 * SharedPreferences file. The two objects give Java callers static create methods.
 */
package storage

import android.content.Context
import app.prefs.store.PreferencesStore

// The libraries' preferences stores, each a private SharedPreferences file of the given name.
fun Context.createPreferences(name: String): PreferencesStore =
    PreferencesStore(getSharedPreferences(name, Context.MODE_PRIVATE), name)

fun Context.createPreferencesStore(name: String): PreferencesStore = createPreferences(name)

object PreferencesFactory {
    @JvmStatic
    fun create(context: Context, name: String): PreferencesStore = context.createPreferences(name)
}

object PreferencesStoreFactory {
    @JvmStatic
    fun create(context: Context, name: String): PreferencesStore = context.createPreferences(name)
}
