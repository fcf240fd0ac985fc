/*
 * Turns one settings choice into a no-argument callback: invoke always runs onDismiss first and
 * then passes onSelect one preset value chosen by choiceIndex, drawn from three enums (map
 * download mode, theme mode, measurement unit). Each case returns kotlin.Unit.INSTANCE, written
 * out in full because the imported Unit is the app's measurement enum.
 */
package com.quanoria.android.apps.settings;

import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode;
import com.quanoria.android.apps.tracker.coremodel.ThemeMode;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;


/**
 * Runs the first callback, then hands the value picked by {@code choiceIndex} to the second.
 */
public final class ChoiceSelectionAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int choiceIndex;

    public ChoiceSelectionAction(kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSelect, int choiceIndex) {
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.choiceIndex = choiceIndex;
    }

    @Override
    public Object invoke() {
        // Index 0 maps to WIFI_ONLY, 1 to 3 map to SYSTEM, LIGHT and DARK, and 4 maps to METRIC;
        // any other value, such as -1 or 9, falls through to IMPERIAL.
        switch (choiceIndex) {
            case 0:
                onDismiss.invoke();
                onSelect.invoke(MapDownloadMode.WIFI_ONLY);
                return kotlin.Unit.INSTANCE;
            case 1:
                onDismiss.invoke();
                onSelect.invoke(ThemeMode.SYSTEM);
                return kotlin.Unit.INSTANCE;
            case 2:
                onDismiss.invoke();
                onSelect.invoke(ThemeMode.LIGHT);
                return kotlin.Unit.INSTANCE;
            case 3:
                onDismiss.invoke();
                onSelect.invoke(ThemeMode.DARK);
                return kotlin.Unit.INSTANCE;
            case 4:
                onDismiss.invoke();
                onSelect.invoke(Unit.METRIC);
                return kotlin.Unit.INSTANCE;
            default:
                onDismiss.invoke();
                onSelect.invoke(Unit.IMPERIAL);
                return kotlin.Unit.INSTANCE;
        }
    }
}
