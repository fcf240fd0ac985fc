package app.prefs.holder

import android.content.SharedPreferences

/**
 * Persistence holder for preferences.
 */
class PrefsHolder constructor(
    @PublishedApi
    internal val prefs: SharedPreferences
) {

}
