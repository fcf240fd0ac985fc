/*
 * Holds a DataStore of UserPreferences, exposed to code inside this module.
 */
package preferences

import androidx.datastore.core.DataStore

internal class UserPreferencesSource(

    val userPreferences: DataStore<UserPreferences>
)
