/*
 * Builds a Boat description from each settings snapshot and forwards it to the wrapped collector.
 * The motorboat flag picks the branch: a Motorboat gets only engine and mooring-line checklist
 * items, while a Sailboat also gets its enabled sails and an anchor item. Every checklist item
 * starts unchecked with a zero check time, so each emission yields a fresh, unticked checklist.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import boat.AnchorChecklistItem
import boat.BaseChecklistItem
import boat.Boat
import boat.EngineChecklistItem
import boat.Motorboat
import boat.MooringLinesChecklistItem
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import boat.Sailboat
import kotlinx.coroutines.flow.FlowCollector

class BoatSetupMapper(
    private val downstream: FlowCollector<Boat>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Sail and anchor flags are ignored for motorboats even when they are set.
        downstream.emit(if (value.boatIsMotorboat) {
            val hasEngine = value.boatHasEngine
            val hasMooringLines = value.boatHasMooringLines
            val equipments = mutableListOf<BaseChecklistItem>()
            if (hasEngine) equipments.add(EngineChecklistItem("engine").apply { isChecked = false; checkedAt = 0L })
            if (hasMooringLines) equipments.add(MooringLinesChecklistItem("mooring_lines").apply { isChecked = false; checkedAt = 0L })

            Motorboat(otherEquipments = equipments)
        }
        else {
            val hasSailJib = value.boatHasSailJib
            val hasSailGenoa = value.boatHasSailGenoa
            val hasSailSpinnaker = value.boatHasSailSpinnaker
            val hasSailMain = value.boatHasSailMain
            val hasAnchor = value.boatHasAnchor
            val hasEngine = value.boatHasEngine
            val hasMooringLines = value.boatHasMooringLines
            // Sails are added in a fixed order, so with jib and main enabled the list is [JIB,
            // MAIN].
            val sails = mutableListOf<SailType>()
            if (hasSailJib) sails.add(SailType.JIB)
            if (hasSailGenoa) sails.add(SailType.GENOA)
            if (hasSailSpinnaker) sails.add(SailType.SPINNAKER)
            if (hasSailMain) sails.add(SailType.MAIN)
            // Equipment order is always anchor, engine, then mooring lines.
            val equipment = mutableListOf<BaseChecklistItem>()
            if (hasAnchor) equipment.add(AnchorChecklistItem("anchor").apply { isChecked = false; checkedAt = 0L })
            if (hasEngine) equipment.add(EngineChecklistItem("engine").apply { isChecked = false; checkedAt = 0L })
            if (hasMooringLines) equipment.add(MooringLinesChecklistItem("mooring_lines").apply { isChecked = false; checkedAt = 0L })

            Sailboat(sails, equipment)
        })
    }
}
