/*
 * Static wrappers let the toLabel extensions be called as plain functions. label and toLabel make
 * the identical call, as do format and formatSpeed, so each pair always returns the same text for
 * the same input.
 */
package activitymaps

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit

/** The display names of activity types (the toLabel extension, called in static form). */
object ActivityLabels {
    @JvmStatic
    fun label(activityType: ActivityType, context: Context): String = activityType.toLabel(context)

    @JvmStatic
    fun toLabel(activityType: ActivityType, context: Context): String = activityType.toLabel(context)
}

/** The display names of units (the toLabel extensions, called in static form). */
object UnitFormatter {
    @JvmStatic
    fun format(speedUnit: SpeedUnit, context: Context): String = speedUnit.toLabel(context)

    @JvmStatic
    fun formatSpeed(speedUnit: SpeedUnit, context: Context): String = speedUnit.toLabel(context)

    /**
     * Unit here is the imported coremodel base Unit, which shadows kotlin.Unit throughout this
     * file.
     */
    @JvmStatic
    fun formatUnit(unit: Unit, context: Context): String = unit.toLabel(context)
}
