/*
 * Captures every argument of ActivityDetailsMapScreenKt.ActivityDetailsMapContent and replays that
 * call when invoked with a Composer. The second invoke argument is ignored; the int handed on is
 * derived from the stored flags instead.
 */
package com.quanoria.android.apps.activitydetailsmap;

import androidx.compose.runtime.Composer;
import androidx.navigation.compose.t_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.format.TemperatureFormatter;

import kotlin.Unit;

import N3.MapDetailsUi;

public final class MapRouteLambda implements Function2<Object, Object, Object> {

    public final t_2 navigator;
    public final MapDetailsUi data;
    public final Function1 onDismiss;
    public final Function1 onToggle;
    public final boolean isBoat;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final TemperatureFormatter chartSelection;

    public MapRouteLambda(MapDetailsUi data, boolean isBoat, TemperatureFormatter chartSelection, Function1 onToggle, Function1 onDismiss, t_2 navigator, androidx.compose.ui.Modifier modifier, int flags) {
        this.data = data;
        this.isBoat = isBoat;
        this.chartSelection = chartSelection;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // flags | 1 sets the lowest bit before c_2.e0 receives the value. A stored 6 becomes 7,
        // while 1 or 7 stay unchanged.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
        MapDetailsUi mapDetailsUi = this.data;
        t_2 navController = this.navigator;
        androidx.compose.ui.Modifier mapModifier = this.modifier;
        // Arguments go out in the order the constructor took them, with navigator and modifier
        // last before composer.
        ActivityDetailsMapScreenKt.ActivityDetailsMapContent(mapDetailsUi, this.isBoat, this.chartSelection, this.onToggle, this.onDismiss, navController, mapModifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
