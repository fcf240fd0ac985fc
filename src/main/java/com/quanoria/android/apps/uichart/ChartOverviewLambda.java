/*
 * Replays ChartViewKt.ChartOverview during recomposition with the inputs captured at construction.
 * invoke casts its first argument to the Composer and ignores the second. It passes defaultFlags,
 * with bit 0 forced on, through c_2.e0 as the changed argument and hands changedFlags over
 * untouched as the last argument. It has no caseIndex and follows a single path.
 */
package com.quanoria.android.apps.uichart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import chartdata.ChartData;

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import app.format.TemperatureFormatter;


/**
 * The chart overview lambda.
 */
public final class ChartOverviewLambda implements Function2<Object, Object, Object> {
    public final ChartData chartData;
    public final TemperatureFormatter chartSettings;
    public final Unit primaryUnit;
    public final Unit secondaryUnit;
    public final Unit tertiaryUnit;
    public final DistanceUnit distanceUnit;
    public final SpeedUnit speedUnit;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * Only this field is OR'd with 1 and passed through c_2.e0; for example, 4 goes in as 5.
     */
    public final int defaultFlags;
    /**
     * Given to ChartOverview as it is, with no c_2.e0 call, unlike the matching field in
     * ChartContentLambda.
     */
    public final int changedFlags;

    public ChartOverviewLambda(
            ChartData chartData,
            TemperatureFormatter chartSettings,
            Unit primaryUnit,
            Unit secondaryUnit,
            Unit tertiaryUnit,
            DistanceUnit distanceUnit,
            SpeedUnit speedUnit,
            Modifier modifier,
            Function1 onClick,
            int defaultFlags,
            int changedFlags
    ) {
        this.chartData = chartData;
        this.chartSettings = chartSettings;
        this.primaryUnit = primaryUnit;
        this.secondaryUnit = secondaryUnit;
        this.tertiaryUnit = tertiaryUnit;
        this.distanceUnit = distanceUnit;
        this.speedUnit = speedUnit;
        this.modifier = modifier;
        this.onClick = onClick;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        // t2 is never read; a t1 that is not a Composer fails with ClassCastException.
        Composer composer = (Composer) t1;
        int changed = androidx.compose.runtime.c_2.e0(defaultFlags | 1);
        ChartViewKt.ChartOverview(chartData, chartSettings, primaryUnit, secondaryUnit, tertiaryUnit, distanceUnit,
                speedUnit, modifier, onClick,
                composer, changed,
                changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
