/*
 * Click handler for one settings row: on invoke it reads the item from the row object and passes
 * it to onItemClick, returning Unit.
 */
package com.quanoria.android.apps.settings;

import com.quanoria.android.apps.settings.model.SettingsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.settings.ui.SettingsRowItem;

public final class SettingsItemClickAction implements Function0 {
    // Selects which of the merged action bodies runs.
    public final int variant;
    public final Function1 onItemClick;
    /**
     * The item is read from this object at click time rather than in the constructor, so the value
     * passed is whatever the row object holds when the click happens.
     */
    public final SettingsRowItem settingsItemState;

    public SettingsItemClickAction(Function1 onItemClick, SettingsRowItem settingsItemState, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.settingsItemState = settingsItemState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and every other value run the same lookup and callback, so the variant
        // never changes the outcome.
        switch (this.variant) {
            case 0: {
                SettingsItem item = this.settingsItemState.item;
                this.onItemClick.invoke(item);
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsItem item = this.settingsItemState.item;
                this.onItemClick.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                SettingsItem item = this.settingsItemState.item;
                this.onItemClick.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }
}
