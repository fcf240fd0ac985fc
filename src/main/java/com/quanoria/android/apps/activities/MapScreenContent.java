package com.quanoria.android.apps.activities;

import activitystate.ActivityFilterState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import callbacks.ValueCallback;
import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapScreenKt;
import app.format.TemperatureFormatter;
import lang.Callback;
import lang.UnitResult;
import N3.MapDetailsUi;

/**
 * Recompose callback for map filter sheets and the chart section; field types differ by variant,
 * so casts follow the variant.
 */
public final class MapScreenContent implements BiValueCallback {
    public final int variant;
    public final Object data;
    public final boolean visible;
    public final TemperatureFormatter formatter;
    public final ValueCallback onChange;
    public final Callback firstHandler;
    public final Object secondHandler;
    public final int changed;

    /**
     * This constructor always uses variant 2, the chart section, where secondHandler holds a
     * Modifier instead of an action.
     */
    public MapScreenContent(MapDetailsUi data, boolean visible, TemperatureFormatter formatter, ValueCallback onChange, ValueCallback firstHandler, Modifier secondHandler, int changed) {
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
        // Variants 0 and 1 render the same filter bottom sheet; they differ only by their call
        // site.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 forces recomposition of the re-invoked composable.
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapBottomSheetKt.FiltersBottomSheet(this.visible, (ActivityFilterState) this.data, this.formatter, this.onChange, (ActionCallback) this.firstHandler, (ActionCallback) this.secondHandler, composer, flags);
                return UnitResult.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapBottomSheetKt.FiltersBottomSheet(this.visible, (ActivityFilterState) this.data, this.formatter, this.onChange, (ActionCallback) this.firstHandler, (ActionCallback) this.secondHandler, composer, flags);
                return UnitResult.INSTANCE;
            }
            // Requires data to be MapDetailsUi and firstHandler a ValueCallback; only the first
            // constructor guarantees this.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MapDetailsUi mapDetailsUi = (MapDetailsUi) this.data;
                ValueCallback onSelect = (ValueCallback) this.firstHandler;
                Modifier modifier = (Modifier) this.secondHandler;
                ActivityDetailsMapScreenKt.ChartSection(mapDetailsUi, this.visible, this.formatter, this.onChange, onSelect, modifier, composer, flags);
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * For the filter sheet; variant should be 0 or 1, since another value would cast filterState
     * to MapDetailsUi and fail.
     */
    public MapScreenContent(boolean visible, ActivityFilterState filterState, TemperatureFormatter formatter, ValueCallback onChange, ActionCallback firstAction, ActionCallback secondAction, int changed, int variant) {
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
