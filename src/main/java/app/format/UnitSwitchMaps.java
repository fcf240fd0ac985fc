/*
 * Builds, once when the class first loads, seven int tables that turn an enum constant's ordinal
 * into a case number for switches over trip data items, pressure, unit system, speed, coordinate
 * format, distance and temperature. Each table is sized by values().length, so every ordinal of
 * its enum is a valid index. Listed constants get 1, 2, 3 and so on in the order written here, and
 * any constant not listed stays 0. Each assignment sits in its own try, so a constant missing at
 * run time only leaves its slot at 0 and does not abort the static initializer.
 */
package app.format;

import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat;
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;

/**
 * Declared abstract and holding only static state, so callers read its public arrays without
 * creating an instance.
 */
public abstract class UnitSwitchMaps {
    /**
     * Indexed by DataItemType ordinal; holds 1 to 33 for the thirty-three constants listed below
     * and 0 for any other.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$trip$DataItemType;
    /**
     * PressureUnit table with seven entries, HPA as 1 through IN_HG as 7.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$PressureUnit;
    /**
     * Two-entry table for the coremodel Unit enum: METRIC is 1, IMPERIAL is 2.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;
    /**
     * SpeedUnit table: KNOT is 1, then M_S, FT_S and MPH, and KM_H is 5.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit;
    /**
     * CoordinatesDisplayFormat table: DMS 1, DMM 2, DD 3, MGRS 4, UTM 5.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$CoordinatesDisplayFormat;
    /**
     * DistanceUnit table: NAUTICAL_MILES 1, METRIC 2, IMPERIAL 3.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$DistanceUnit;
    /**
     * TemperatureUnit table: CELSIUS 1, FAHRENHEIT 2.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$TemperatureUnit;

    static {
        // Java zero-fills a new int array, which is what gives every unlisted constant the value
        // 0.
        int[] dataItemTypeMap = new int[DataItemType.values().length];
        // A NoSuchFieldError here means TOTAL_TIME is absent from the loaded enum; the catch skips
        // it and leaves that slot at 0.
        try {
            // Example: the slot at TOTAL_TIME's ordinal becomes 1, so a switch that reads
            // dataItemTypeMap[TOTAL_TIME.ordinal()] gets case 1 whatever that ordinal is.
            dataItemTypeMap[DataItemType.TOTAL_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.TOTAL_DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.ELEVATION_GAIN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.AVG_PACE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.MAX_SPEED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.VERTICAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SKI_VERTICAL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.DESCENTS_TIME.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.CLIMBING_TIME.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SKI_TIME.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.UPHILL_TIME.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.DESCENTS_DISTANCE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SKI_DISTANCE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.CLIMBING_DISTANCE.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.UPHILL_DISTANCE.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.AVG_SPEED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.HIGHEST_ALTITUDE.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.LOWEST_ALTITUDE.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.START_TIME.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.END_TIME.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.CURRENT_ALTITUDE.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.CURRENT_SPEED.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.RIDES.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.LIFTS.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.REST_TIME.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.DESCENTS.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.CLIMBS.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.BURNED_CALORIES.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            // The five SEGMENTS_ constants take the last five numbers, 29 to 33.
            dataItemTypeMap[DataItemType.SEGMENTS_TOTAL.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SEGMENTS_LONGEST_DURATION.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SEGMENTS_LONGEST_DISTANCE.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataItemTypeMap[DataItemType.SEGMENTS_BIGGEST_ELEVATION_GAIN.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            // 33 is the highest number in this table, so its values range from 0 to 33.
            dataItemTypeMap[DataItemType.SEGMENTS_HIGHEST_SPEED.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        // Assigned only after all thirty-three slots have been tried, so the final field is set
        // once with the whole table.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$trip$DataItemType = dataItemTypeMap;
        // Numbering restarts at 1 for each table, so a case number means something only within its
        // own table.
        int[] pressureUnitMap = new int[PressureUnit.values().length];
        try {
            pressureUnitMap[PressureUnit.HPA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.KPA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.BAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.MILLIBAR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.MM_HG.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.PSI.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            pressureUnitMap[PressureUnit.IN_HG.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        // Values 1 to 7 after this point; a PressureUnit added without a line here reads 0.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$PressureUnit = pressureUnitMap;
        // Unit here is the imported coremodel enum, not kotlin.Unit.
        int[] unitMap = new int[Unit.values().length];
        try {
            unitMap[Unit.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            unitMap[Unit.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // METRIC and IMPERIAL are the only listed units, so any further Unit constant maps to 0.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = unitMap;
        // Numbers follow the listing order, not the ordinals: KNOT is 1 whatever its position in
        // SpeedUnit.
        int[] speedUnitMap = new int[SpeedUnit.values().length];
        try {
            speedUnitMap[SpeedUnit.KNOT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            speedUnitMap[SpeedUnit.M_S.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            speedUnitMap[SpeedUnit.FT_S.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            speedUnitMap[SpeedUnit.MPH.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            speedUnitMap[SpeedUnit.KM_H.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // A speed unit not listed above, if any, reads 0 from this table.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$SpeedUnit = speedUnitMap;
        // A format added to CoordinatesDisplayFormat without a line here maps to 0.
        int[] coordinatesFormatMap = new int[CoordinatesDisplayFormat.values().length];
        try {
            coordinatesFormatMap[CoordinatesDisplayFormat.DMS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            coordinatesFormatMap[CoordinatesDisplayFormat.DMM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            coordinatesFormatMap[CoordinatesDisplayFormat.DD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            coordinatesFormatMap[CoordinatesDisplayFormat.MGRS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            coordinatesFormatMap[CoordinatesDisplayFormat.UTM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // Five formats are numbered, from 1 to 5.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$CoordinatesDisplayFormat = coordinatesFormatMap;
        // DistanceUnit.METRIC belongs to a different enum from Unit.METRIC and has its own table:
        // it is 2 here and 1 in unitMap.
        int[] distanceUnitMap = new int[DistanceUnit.values().length];
        try {
            distanceUnitMap[DistanceUnit.NAUTICAL_MILES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            distanceUnitMap[DistanceUnit.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            distanceUnitMap[DistanceUnit.IMPERIAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // Three distance units are numbered, from 1 to 3.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$DistanceUnit = distanceUnitMap;
        // Last table; the static block ends once it is assigned.
        int[] temperatureUnitMap = new int[TemperatureUnit.values().length];
        try {
            temperatureUnitMap[TemperatureUnit.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            temperatureUnitMap[TemperatureUnit.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // With this assignment all seven public arrays are set.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$TemperatureUnit = temperatureUnitMap;
    }
}
