/*
 * Composable body that forwards a captured MapDetailsUi, boat flag, formatter and two callbacks to
 * ActivityDetailsMapScreenKt.MapContent. When the low two bits of the change argument equal 2 and
 * B() returns true, it calls O() instead. It returns kotlin.Unit on both paths.
 */
package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.format.TemperatureFormatter;

import kotlin.Unit;

import N3.MapDetailsUi;

public final class MapOverlayLambda implements Function2<Object, Object, Object> {

    public final MapDetailsUi data;
    public final boolean isBoat;
    public final TemperatureFormatter chartSelection;
    public final Function1 onToggle;
    public final Function1 onDismiss;

    public MapOverlayLambda(MapDetailsUi data, boolean isBoat, TemperatureFormatter chartSelection, Function1 onToggle, Function1 onDismiss) {
        this.data = data;
        this.isBoat = isBoat;
        this.chartSelection = chartSelection;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
            composerImpl.O();
        } else {
            MapDetailsUi mapDetailsUi = this.data;
            Function1 toggle = this.onToggle;
            Function1 dismiss = this.onDismiss;
            // null and 0 fill the slots around composer unchanged, so the change bits this lambda
            // received are not passed on.
            ActivityDetailsMapScreenKt.MapContent(mapDetailsUi, this.isBoat, this.chartSelection, toggle, dismiss, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
