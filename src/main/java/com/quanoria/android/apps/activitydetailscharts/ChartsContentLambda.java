/*
 * Draws the activity-detail charts as composable content, one class standing for eight bodies
 * chosen by caseNumber. Cases 0, 1, 2 and the default each draw a single ChartKt.Chart, for speed
 * by time, elevation by time, elevation by distance and speed by distance. Cases 3 to 6 each draw
 * a ChartCard with a localized title, and its body is a new ChartsContentLambda set to one of
 * those chart cases. Every nested instance gets the same chartData and chartSelection, so a card
 * and its inner chart read the same data.
 */
package com.quanoria.android.apps.activitydetailscharts;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import chartdata.ChartData;

import chartseries.ChartSeries;

import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.apps.uichart.ChartKt;
import com.telvilor.coreui.R;

import app.format.TemperatureFormatter;


import resources.StringResources;

/**
 * Invoked with a Composer and an Integer of change bits; both paths of every case return
 * kotlin.Unit.INSTANCE.
 */
public final class ChartsContentLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the series and the four unit values the chart cases read, and is handed unchanged
     * to the inner lambda a card case builds.
     */
    public final ChartData chartData;
    /**
     * Passed straight through as the second argument of ChartKt.Chart and into nested instances;
     * nothing in this class reads it.
     */
    public final TemperatureFormatter chartSelection;

    /**
     * caseNumber picks the body; any value outside 0 to 6 lands in the default speed-by-distance
     * chart, including the 7 that case 5 uses.
     */
    public ChartsContentLambda(ChartData chartData, TemperatureFormatter chartSelection, int caseNumber) {
        this.caseNumber = caseNumber;
        this.chartData = chartData;
        this.chartSelection = chartSelection;
    }
    public final int caseNumber;

    /**
     * obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException; a null
     * obj2 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseNumber) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Assigned only inside the condition, because && stops early and the cast to
                    // ComposerImpl runs only after the bit test passes. Example: bits 6 give 6 & 3
                    // = 2, so B() decides whether O() replaces drawing; bits 3 give 3, and the
                    // chart is always drawn.
                    ComposerImpl composerImpl;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        ChartData data = chartData;
                        // Case 0 plots the speed-by-time series; the four chart cases differ only
                        // in which ChartSeries they take from data.
                        ChartSeries series = data.speedByTime;
                        // Every chart case builds this modifier the same way, from
                        // Modifier.Companion and 240.
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 240);
                        Unit distanceUnit = data.distanceUnit;
                        Unit elevationUnit = data.elevationUnit;
                        Unit heightUnit = data.heightUnit;
                        SpeedUnit speedUnit = data.speedUnit;
                        // null, 12582920 and 256 are passed through unchanged and are identical in
                        // all four chart cases.
                        ChartKt.Chart(series, this.chartSelection, distanceUnit, elevationUnit, heightUnit,
                                data.displaySettings, speedUnit, modifier, null, composer, 12582920, 256);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        ChartData data = chartData;
                        // Case 1 plots elevation against time; case 4 wraps it in a card.
                        ChartSeries series = data.elevationByTime;
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 240);
                        Unit distanceUnit = data.distanceUnit;
                        Unit elevationUnit = data.elevationUnit;
                        Unit heightUnit = data.heightUnit;
                        SpeedUnit speedUnit = data.speedUnit;
                        ChartKt.Chart(series, this.chartSelection, distanceUnit, elevationUnit, heightUnit,
                                data.displaySettings, speedUnit, modifier, null, composer, 12582920, 256);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        ChartData data = chartData;
                        // Case 2 plots elevation against distance and is the body that case 3
                        // wraps.
                        ChartSeries series = data.elevationByDistance;
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 240);
                        Unit distanceUnit = data.distanceUnit;
                        Unit elevationUnit = data.elevationUnit;
                        Unit heightUnit = data.heightUnit;
                        SpeedUnit speedUnit = data.speedUnit;
                        ChartKt.Chart(series, this.chartSelection, distanceUnit, elevationUnit, heightUnit,
                                data.displaySettings, speedUnit, modifier, null, composer, 12582920, 256);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        // Case 3 titles the card with the elevation-distance string and nests a
                        // case-2 instance, handed to f_2.b with a fixed int and the composer; null
                        // and 48 go to ChartCard as given.
                        ChartCardKt.ChartCard(
                                StringResources.stringResource(composer, R.string.chart_data_elevation_distance),
                                androidx.compose.runtime.internal.f_2.b(-1921357765,
                                        new ChartsContentLambda(chartData, this.chartSelection, 2), composer),
                                null, composer, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        // Case 4 pairs the elevation-time title with a case-1 body.
                        ChartCardKt.ChartCard(
                                StringResources.stringResource(composer, R.string.chart_data_elevation_time),
                                androidx.compose.runtime.internal.f_2.b(-396789390,
                                        new ChartsContentLambda(chartData, this.chartSelection, 1), composer),
                                null, composer, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        // Case 5 pairs the speed-distance title with caseNumber 7, which no
                        // explicit case matches, so the body falls through to the default
                        // speed-by-distance chart.
                        ChartCardKt.ChartCard(
                                StringResources.stringResource(composer, R.string.chart_data_speed_distance),
                                androidx.compose.runtime.internal.f_2.b(624537376,
                                        new ChartsContentLambda(chartData, this.chartSelection, 7), composer),
                                null, composer, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        // Case 6 pairs the speed-time title with a case-0 body; each run of a card
                        // body creates a fresh nested instance.
                        ChartCardKt.ChartCard(
                                StringResources.stringResource(composer, R.string.chart_data_speed_time),
                                androidx.compose.runtime.internal.f_2.b(1965787415,
                                        new ChartsContentLambda(chartData, this.chartSelection, 0), composer),
                                null, composer, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                        composerImpl.O();
                    } else {
                        ChartData data = chartData;
                        // The default case plots speed against distance. It is reached by the 7
                        // from case 5 and by any other unmatched number.
                        ChartSeries series = data.speedByDistance;
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 240);
                        Unit distanceUnit = data.distanceUnit;
                        Unit elevationUnit = data.elevationUnit;
                        Unit heightUnit = data.heightUnit;
                        SpeedUnit speedUnit = data.speedUnit;
                        ChartKt.Chart(series, this.chartSelection, distanceUnit, elevationUnit, heightUnit,
                                data.displaySettings, speedUnit, modifier, null, composer, 12582920, 256);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
