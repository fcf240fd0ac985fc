/*
 * Pairs an equipment status with a time string for display.
 */
package app.sytavia.ui

import boat.Equipment

data class BoatEquipmentStatusUI(@JvmField val equipmentStatus: Equipment, val time: String)
