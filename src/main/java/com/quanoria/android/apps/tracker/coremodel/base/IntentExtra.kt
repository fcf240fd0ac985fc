/*
 * Maps each intent extra constant to its string name; ONGOING is the only one.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class IntentExtra(val named: String) {
    ONGOING("ongoing")
}
