/*
 * Global mutable holder: instance and initialized are set independently, and nothing here ties one
 * to the other.
 */
package firebase

import analytics.Analytics
import app.prefs.store.PreferencesSnapshot

/**
 * Holds the analytics the app runs with. Until TrackerApp installs its FirebaseManagerImpl this is
 * an empty [PreferencesSnapshot], whose analytics members do nothing.
 */
object FirebaseManager {
    var initialized = false

    var instance: Analytics = PreferencesSnapshot()
}
