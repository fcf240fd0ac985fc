/*
 * Keeps running services in a copy-on-write set, so the report iterates over a snapshot while
 * services add or remove themselves.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Running services put their names here while they run, for the user-data report.
 */
class ServiceTracker {
    val services: MutableSet<Any> = CopyOnWriteArraySet()
}
