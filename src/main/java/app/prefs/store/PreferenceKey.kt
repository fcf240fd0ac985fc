package app.prefs.store

/**
 * Key used to put and retrieve data
 * from the [SharedPreferences].
 */
data class PreferenceKey(val name: String) {
    /**
     * Equality and hashing use only the name, so two keys with the same name address the same
     * entry.
     */
    override fun toString(): String = "KeyImpl(name=$name)"
}
