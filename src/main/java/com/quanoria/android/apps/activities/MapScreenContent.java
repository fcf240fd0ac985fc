/*
 * Renders either the activity filters bottom sheet or the map details chart section through one
 * Compose content function. The first constructor fixes variant 2 for the chart section and stores
 * a MapDetailsUi and a Modifier. The second takes the variant from its caller and stores an
 * ActivityFilterState and two Function0 actions. The shared fields data, firstHandler and
 * secondHandler are typed loosely, and invoke casts them back to what the chosen branch needs.
 */
package com.quanoria.android.apps.activities;

import model.ActivityFilterState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapScreenKt;
import app.format.TemperatureFormatter;
import kotlin.Function;
import kotlin.Unit;
import N3.MapDetailsUi;

public final class MapScreenContent implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Holds an ActivityFilterState for variants 0 and 1 and a MapDetailsUi for variant 2.
     */
    public final Object data;
    public final boolean visible;
    public final TemperatureFormatter formatter;
    public final Function1 onChange;
    public final Function firstHandler;
    /**
     * Holds a Function0 action for the filter sheet and a Modifier for the chart section.
     */
    public final Object secondHandler;
    public final int changed;

    public MapScreenContent(MapDetailsUi data, boolean visible, TemperatureFormatter formatter, Function1 onChange, Function1 firstHandler, Modifier secondHandler, int changed) {
        this.variant = 2;
        this.data = data;
        this.visible = visible;
        this.formatter = formatter;
        this.onChange = onChange;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variants 0 and 1 make the same filters sheet call with identical arguments.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapBottomSheetKt.FiltersBottomSheet(this.visible, (ActivityFilterState) this.data, this.formatter, this.onChange, (Function0) this.firstHandler, (Function0) this.secondHandler, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapBottomSheetKt.FiltersBottomSheet(this.visible, (ActivityFilterState) this.data, this.formatter, this.onChange, (Function0) this.firstHandler, (Function0) this.secondHandler, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached by variant 2 and any other value. The casts here succeed only for objects
            // built by the first constructor, so the second constructor should only be given 0 or
            // 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapDetailsUi mapDetailsUi = (MapDetailsUi) this.data;
                Function1 onSelect = (Function1) this.firstHandler;
                Modifier modifier = (Modifier) this.secondHandler;
                ActivityDetailsMapScreenKt.ChartSection(mapDetailsUi, this.visible, this.formatter, this.onChange, onSelect, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the first constructor: visible comes first and the variant
     * last.
     */
    public MapScreenContent(boolean visible, ActivityFilterState filterState, TemperatureFormatter formatter, Function1 onChange, Function0 firstAction, Function0 secondAction, int changed, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.data = filterState;
        this.formatter = formatter;
        this.onChange = onChange;
        this.firstHandler = firstAction;
        this.secondHandler = secondAction;
        this.changed = changed;
    }
}
