/*
 * Bundles what the settings screen renders: sections of rows, the wearNodes strings, the distance
 * unit, an optional SOS number and text, and the hasGps flag. Two states are equal only when all
 * six fields match, with lists compared element by element in order.
 */
package app.settings.ui

import com.quanoria.android.apps.tracker.coremodel.base.Unit

class SettingsUiState(
    val data: List<SettingsSection<SettingsRowItem>>,
    val wearNodes: List<String>,
    val distanceUnit: Unit,
    val sosNumber: String?,
    val sosText: String?,
    val hasGps: Boolean
) {
    public override fun toString(): String = "SettingsUI(data=$data, wearNodes=$wearNodes, distanceUnit=$distanceUnit, sosNumber=$sosNumber, sosText=$sosText, hasGps=$hasGps)"

    public override fun hashCode(): Int {
        var result: Int = data.hashCode()
        result = 31 * result + wearNodes.hashCode()
        result = 31 * result + distanceUnit.hashCode()
        result = 31 * result + (sosNumber?.hashCode() ?: 0)
        result = 31 * result + (sosText?.hashCode() ?: 0)
        result = 31 * result + hasGps.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsUiState) return false

        if (data != other.data) return false
        if (wearNodes != other.wearNodes) return false
        // distanceUnit is matched by identity, so an equal but distinct instance counts as
        // different.
        if (distanceUnit !== other.distanceUnit) return false
        if (sosNumber != other.sosNumber) return false
        if (sosText != other.sosText) return false
        if (hasGps != other.hasGps) return false

        return true
    }
}
