/*
 * Replays ChartViewKt.ChartDrawing during recomposition with the chart inputs captured at
 * construction. invoke casts its first argument to the Composer, ignores the second, derives two
 * flag ints from the stored ones and returns Unit. The three caseIndex branches make the identical
 * call, so caseIndex only tells instances apart and never changes what is drawn.
 */
package com.quanoria.android.apps.uichart;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import chartdata.ChartData;

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import app.format.TemperatureFormatter;


/**
 * Recomposition lambda for the chart drawing.
 */
public final class ChartContentLambda implements Function2<Object, Object, Object> {
    /**
     * Selects a switch branch; 0, 1 and any other value all run the same ChartDrawing call.
     */
    public final int caseIndex;
    public final ChartData chartData;
    public final TemperatureFormatter chartSettings;
    public final Unit primaryUnit;
    public final Unit secondaryUnit;
    public final DistanceUnit distanceUnit;
    public final SpeedUnit speedUnit;
    public final Unit elevationUnit;
    public final Function1 onSelect;
    public final Function1 onHover;
    /**
     * Passed unchanged to ChartDrawing; this class never reads or bounds it.
     */
    public final long timeRange;
    /**
     * Feeds ChartDrawing's changed argument after being OR'd with 1 and passed through c_2.e0.
     */
    public final int defaultFlags;
    /**
     * Feeds ChartDrawing's final argument, held locally as default0, after c_2.e0 and without the
     * OR that defaultFlags gets.
     */
    public final int changedFlags;

    public ChartContentLambda(
            ChartData chartData,
            TemperatureFormatter chartSettings,
            Unit primaryUnit,
            Unit secondaryUnit,
            DistanceUnit distanceUnit,
            SpeedUnit speedUnit,
            Unit elevationUnit,
            Function1 onSelect,
            Function1 onHover,
            long timeRange,
            int defaultFlags,
            int changedFlags,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.chartData = chartData;
        this.chartSettings = chartSettings;
        this.primaryUnit = primaryUnit;
        this.secondaryUnit = secondaryUnit;
        this.distanceUnit = distanceUnit;
        this.speedUnit = speedUnit;
        this.elevationUnit = elevationUnit;
        this.onSelect = onSelect;
        this.onHover = onHover;
        this.timeRange = timeRange;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        switch (caseIndex) {
            case 0 -> {
                // t1 must be a Composer; any other type fails with ClassCastException before
                // anything is drawn.
                Composer composer = (Composer) t1;
                // Bit 0 is forced on before the c_2.e0 call, so a defaultFlags of 6 is passed in
                // as 7 and 0 as 1; the result goes into the changed position.
                int changed = androidx.compose.runtime.c_2.e0(defaultFlags | 1);
                int default0 = androidx.compose.runtime.c_2.e0(changedFlags);
                ChartViewKt.ChartDrawing(chartData, chartSettings, primaryUnit, secondaryUnit, distanceUnit,
                        speedUnit, elevationUnit, onSelect, onHover,
                        timeRange, composer, changed,
                        default0);
                // The Function2 contract needs an object back; Unit marks that the call produced
                // no value.
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) t1;
                int changed = androidx.compose.runtime.c_2.e0(defaultFlags | 1);
                int default0 = androidx.compose.runtime.c_2.e0(changedFlags);
                ChartViewKt.ChartDrawing(chartData, chartSettings, primaryUnit, secondaryUnit, distanceUnit,
                        speedUnit, elevationUnit, onSelect, onHover,
                        timeRange, composer, changed,
                        default0);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) t1;
                int changed = androidx.compose.runtime.c_2.e0(defaultFlags | 1);
                int default0 = androidx.compose.runtime.c_2.e0(changedFlags);
                ChartViewKt.ChartDrawing(chartData, chartSettings, primaryUnit, secondaryUnit, distanceUnit,
                        speedUnit, elevationUnit, onSelect, onHover,
                        timeRange, composer, changed,
                        default0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
