package contract

/**
 * A named store of preferences (app.prefs.store.PreferencesStore).
 */
interface PreferenceStoreContract
