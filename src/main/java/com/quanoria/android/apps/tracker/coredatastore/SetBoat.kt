/*
 * Flattens a Boat into boolean flags on a settings value built from toBuilder(). It records
 * whether the boat is a motorboat, one flag per sail type and one flag per equipment kind, then
 * marks the boat as configured.
 */
package com.quanoria.android.apps.tracker.coredatastore

import boat.AnchorChecklistItem
import boat.Boat
import boat.EngineChecklistItem
import boat.Motorboat
import boat.MooringLinesChecklistItem
import boat.Sailboat
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import app.settings.AppSettings

suspend fun AppSettings.setBoat(boat: Boat) = toBuilder().apply {
    this.boatIsMotorboat = boat is Motorboat
    // For a boat that is not a Sailboat, or whose sailTypes is null, every sail flag is false.
    this.boatHasSailJib = (boat as? Sailboat)?.sailTypes?.contains(SailType.JIB) ?: false
    this.boatHasSailGenoa = (boat as? Sailboat)?.sailTypes?.contains(SailType.GENOA) ?: false
    this.boatHasSailSpinnaker = (boat as? Sailboat)?.sailTypes?.contains(SailType.SPINNAKER) ?: false
    this.boatHasSailMain = (boat as? Sailboat)?.sailTypes?.contains(SailType.MAIN) ?: false
    // Matches by item type, so an empty equipments list gives false and duplicate items still give
    // true.
    this.boatHasAnchor = boat.equipments.any { it is AnchorChecklistItem }
    this.boatHasEngine = boat.equipments.any { it is EngineChecklistItem }
    this.boatHasMooringLines = boat.equipments.any { it is MooringLinesChecklistItem }
    // This is set on every call, whatever boat is passed.
    this.boatIsConfigured = true
}.build()
