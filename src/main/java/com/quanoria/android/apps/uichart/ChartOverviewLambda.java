package com.quanoria.android.apps.uichart;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import callback.BiValueCallback;
import callback.ValueCallback;

import chartdata.ChartData;

import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit;
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

import app.format.TemperatureFormatter;

import lang.Unit2;

/**
 * The chart overview lambda.
 */
public final class ChartOverviewLambda implements BiValueCallback {
    public final ChartData chartData;
    public final TemperatureFormatter chartSettings;
    public final Unit primaryUnit;
    public final Unit secondaryUnit;
    public final Unit tertiaryUnit;
    public final DistanceUnit distanceUnit;
    public final SpeedUnit speedUnit;
    public final p_2 modifier;
    public final ValueCallback onClick;
    public final int defaultFlags;
    public final int changedFlags;

    public ChartOverviewLambda(
            ChartData chartData,
            TemperatureFormatter chartSettings,
            Unit primaryUnit,
            Unit secondaryUnit,
            Unit tertiaryUnit,
            DistanceUnit distanceUnit,
            SpeedUnit speedUnit,
            p_2 modifier,
            ValueCallback onClick,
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

    /**
     * Recomposes ChartOverview with the captured arguments and the low changed bit forced on.
     */
    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        i_2 composer = (i_2) t1;
        int changed = androidx.compose.runtime.c_2.e0(defaultFlags | 1);
        ChartViewKt.ChartOverview(chartData, chartSettings, primaryUnit, secondaryUnit, tertiaryUnit, distanceUnit,
                speedUnit, modifier, onClick,
                composer, changed,
                changedFlags);
        return Unit2.INSTANCE;
    }
}
