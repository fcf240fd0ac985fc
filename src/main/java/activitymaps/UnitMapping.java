/*
 * Holds three independent lookup tables, one per unit enum, each mapping a constant's ordinal to a
 * case number for switches over that enum. All three are filled once in the single static
 * initializer.
 */
package activitymaps;

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

// Ordinal-to-case tables for switches over the unit enums.
public abstract class UnitMapping {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$DistanceUnit;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;

    static {
        // Numbering restarts at 1 in each table, so DistanceUnit.METRIC gets 2 here while
        // Unit.METRIC gets 1 below; a switch must index the table of its own enum.
        int[] distanceUnits = new int[DistanceUnit.values().length];
        try {
            distanceUnits[DistanceUnit.NAUTICAL_MILES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distanceUnits[DistanceUnit.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distanceUnits[DistanceUnit.IMPERIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$DistanceUnit = distanceUnits;
        // The five speed units run from KNOT as 1 to KM_H as 5; any constant absent at runtime
        // leaves its slot 0, so it reaches no case.
        int[] speedUnits = new int[SpeedUnit.values().length];
        try {
            speedUnits[SpeedUnit.KNOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            speedUnits[SpeedUnit.M_S.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            speedUnits[SpeedUnit.FT_S.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            speedUnits[SpeedUnit.MPH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            speedUnits[SpeedUnit.KM_H.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit = speedUnits;
        // Sized by Unit.values() rather than by the other enums, because an ordinal is only
        // meaningful within its own enum.
        int[] units = new int[Unit.values().length];
        try {
            units[Unit.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            units[Unit.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = units;
    }
}
