/*
 * A single-method callback for low-heap warnings, so a lambda can implement it.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

/**
 * Told when the free share of the heap drops below the warning level.
 */
fun interface MemoryWarningListener {
    fun memoryWarning(freeSpaceFraction: Double)
}
