package app.prefs.store

/**
 * Pending value of a preference; `null` removes the key.
 */
data class ValueWrapper(val value: Any?) {
    /**
     * A wrapper holding null differs from no wrapper: it marks a pending removal.
     */
    override fun toString(): String = "AnyCompat(any=$value)"
}
