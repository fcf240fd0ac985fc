/*
 * A process-wide set of names, filled by register and read through names as a snapshot copy.
 */
package com.quanoria.android.apps.recommendation.lib.android

import android.content.Context

/**
 * The libraries that registered themselves at start, by name (the recommendation library calls it
 * from RecommendationViewerImpl's init).
 */
object LibraryRegistry {
    /**
     * The set is guarded by its own monitor for both writes and reads. Because names returns a
     * copy, a caller holding it never sees later registrations.
     */
    private val registered = mutableSetOf<String>()

    /** The registered names, in no order. */
    val names: Set<String> get() = synchronized(registered) { registered.toSet() }

    fun register(context: Context, name: String) {
        // Registering a name that is already present leaves the set unchanged.
        synchronized(registered) { registered += name }
    }
}
