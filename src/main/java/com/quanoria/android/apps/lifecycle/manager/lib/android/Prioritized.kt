/*
 * Two sort keys for prioritized actions: typePriority is 0 for deferring actions and 1 otherwise,
 * and actionPriority is read from priority().
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

typealias Prioritized = PrioritizedAction

/**
 * Listeners that wait for more important ones come after all the others.
 */
val PrioritizedAction.typePriority: Int
    get() = if (this is CallAfterMoreImportantActions) 0 else 1

val PrioritizedAction.actionPriority: Double
    get() = priority()
