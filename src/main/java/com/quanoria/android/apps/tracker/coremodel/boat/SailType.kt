/*
 * Enumerates the sail kinds for boats; the constants carry no extra data.
 */
package com.quanoria.android.apps.tracker.coremodel.boat

enum class SailType {
    JIB,
    GENOA,
    SPINNAKER,
    MAIN
}
