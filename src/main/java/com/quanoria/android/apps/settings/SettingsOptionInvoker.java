/*
 * Click handler that first runs a shared action and then passes one fixed settings option, chosen
 * by index, to a callback. Indexes form contiguous groups by option type: 0 to 7 are audio-cue
 * distances, 8 to 13 audio-cue times, 14 and 15 chart time modes, 16 to 20 coordinate formats, 21
 * and 22 trip display types, 23 to 25 distance units, and 26 to 28 location fetch types. Any other
 * index gives the Wi-Fi and cellular map download mode.
 */
package com.quanoria.android.apps.settings;

import com.quanoria.android.apps.corelocation.model.LocationFetchType;
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance;
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime;
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode;
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat;
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsOptionInvoker implements Function0 {
    /**
     * Fixes which enum constant is delivered. A caller must use an index from the group whose type
     * its callback expects, since nothing here checks the type.
     */
    public final int index;
    /**
     * Invoked before callback on every call; if it throws, the callback never runs.
     */
    public final Function0 action;
    /**
     * Raw Function1, because different indexes pass constants of different enum types.
     */
    public final Function1 callback;

    // Runs the action, then hands the option picked by index to the callback.
    @Override
    public final Object invoke() {
        // Each branch hands over an existing enum constant rather than building a value, and
        // returns Unit.
        switch (index) {
            case  0: { action.invoke(); AudioCuesDistance distance0 = AudioCuesDistance.EVERY_100_M; callback.invoke(distance0); return Unit.INSTANCE; }
            case  1: { action.invoke(); AudioCuesDistance distance1 = AudioCuesDistance.EVERY_200_M; callback.invoke(distance1); return Unit.INSTANCE; }
            case  2: { action.invoke(); AudioCuesDistance distance2 = AudioCuesDistance.EVERY_500_M; callback.invoke(distance2); return Unit.INSTANCE; }
            case  3: { action.invoke(); AudioCuesDistance distance3 = AudioCuesDistance.EVERY_1_KM; callback.invoke(distance3); return Unit.INSTANCE; }
            case  4: { action.invoke(); AudioCuesDistance distance4 = AudioCuesDistance.EVERY_2_KM; callback.invoke(distance4); return Unit.INSTANCE; }
            // Within the distance group the order is not ascending: index 5 is NONE, and the 5 km
            // and 10 km steps follow at 6 and 7.
            case  5: { action.invoke(); AudioCuesDistance distance5 = AudioCuesDistance.NONE; callback.invoke(distance5); return Unit.INSTANCE; }
            case  6: { action.invoke(); AudioCuesDistance distance6 = AudioCuesDistance.EVERY_5_KM; callback.invoke(distance6); return Unit.INSTANCE; }
            case  7: { action.invoke(); AudioCuesDistance distance7 = AudioCuesDistance.EVERY_10_KM; callback.invoke(distance7); return Unit.INSTANCE; }
            // The time group starts with NONE at 8, then runs from one minute at 9 up to hourly at
            // 13.
            case  8: { action.invoke(); AudioCuesTime time0 = AudioCuesTime.NONE; callback.invoke(time0); return Unit.INSTANCE; }
            case  9: { action.invoke(); AudioCuesTime time1 = AudioCuesTime.EVERY_1_MIN; callback.invoke(time1); return Unit.INSTANCE; }
            case 10: { action.invoke(); AudioCuesTime time2 = AudioCuesTime.EVERY_5_MIN; callback.invoke(time2); return Unit.INSTANCE; }
            case 11: { action.invoke(); AudioCuesTime time3 = AudioCuesTime.EVERY_15_MIN; callback.invoke(time3); return Unit.INSTANCE; }
            case 12: { action.invoke(); AudioCuesTime time4 = AudioCuesTime.EVERY_30_MIN; callback.invoke(time4); return Unit.INSTANCE; }
            case 13: { action.invoke(); AudioCuesTime time5 = AudioCuesTime.EVERY_HOUR; callback.invoke(time5); return Unit.INSTANCE; }
            case 14: { action.invoke(); ChartTimeMode mode0 = ChartTimeMode.REAL_TIME; callback.invoke(mode0); return Unit.INSTANCE; }
            case 15: { action.invoke(); ChartTimeMode mode1 = ChartTimeMode.ACTIVITY_TIME; callback.invoke(mode1); return Unit.INSTANCE; }
            case 16: { action.invoke(); CoordinatesDisplayFormat fmt0 = CoordinatesDisplayFormat.DMS; callback.invoke(fmt0); return Unit.INSTANCE; }
            case 17: { action.invoke(); CoordinatesDisplayFormat fmt1 = CoordinatesDisplayFormat.DMM; callback.invoke(fmt1); return Unit.INSTANCE; }
            case 18: { action.invoke(); CoordinatesDisplayFormat fmt2 = CoordinatesDisplayFormat.DD; callback.invoke(fmt2); return Unit.INSTANCE; }
            case 19: { action.invoke(); CoordinatesDisplayFormat fmt3 = CoordinatesDisplayFormat.UTM; callback.invoke(fmt3); return Unit.INSTANCE; }
            case 20: { action.invoke(); CoordinatesDisplayFormat fmt4 = CoordinatesDisplayFormat.MGRS; callback.invoke(fmt4); return Unit.INSTANCE; }
            case 21: { action.invoke(); TripUIDisplayType ui0 = TripUIDisplayType.ADVANCED; callback.invoke(ui0); return Unit.INSTANCE; }
            case 22: { action.invoke(); TripUIDisplayType ui1 = TripUIDisplayType.SIMPLE; callback.invoke(ui1); return Unit.INSTANCE; }
            // Distance units start with nautical miles at 23, before metric at 24 and imperial at
            // 25.
            case 23: { action.invoke(); DistanceUnit du0 = DistanceUnit.NAUTICAL_MILES; callback.invoke(du0); return Unit.INSTANCE; }
            case 24: { action.invoke(); DistanceUnit du1 = DistanceUnit.METRIC; callback.invoke(du1); return Unit.INSTANCE; }
            case 25: { action.invoke(); DistanceUnit du2 = DistanceUnit.IMPERIAL; callback.invoke(du2); return Unit.INSTANCE; }
            // Location fetch types run from high accuracy at 26 to power save at 28.
            case 26: { action.invoke(); LocationFetchType lf0 = LocationFetchType.HIGH_ACCURACY; callback.invoke(lf0); return Unit.INSTANCE; }
            case 27: { action.invoke(); LocationFetchType lf1 = LocationFetchType.BALANCED; callback.invoke(lf1); return Unit.INSTANCE; }
            case 28: { action.invoke(); LocationFetchType lf2 = LocationFetchType.POWER_SAVE; callback.invoke(lf2); return Unit.INSTANCE; }
            // Catches 29 and every value outside 0 to 28, negatives included, so an out-of-range
            // index selects this mode instead of failing.
            default: { action.invoke(); MapDownloadMode mm = MapDownloadMode.WIFI_CELLULAR; callback.invoke(mm); return Unit.INSTANCE; }
        }
    }

    /**
     * Parameters come as action, callback, index, unlike the field order.
     */
    public SettingsOptionInvoker(Function0 action, Function1 callback, int index) {
        this.index = index;
        this.action = action;
        this.callback = callback;
    }
}
