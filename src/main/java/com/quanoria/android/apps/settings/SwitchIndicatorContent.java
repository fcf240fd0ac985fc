/*
 * Composable lambda that renders a row's checked indicator: when not skipped it reads the row's
 * nullable checked flag, treats null as false, and passes the result as the first argument to
 * L0_2.a, with every remaining argument fixed.
 */
package com.quanoria.android.apps.settings;

import androidx.compose.material3.L0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.settings.ui.SettingsRowItem;

public final class SwitchIndicatorContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final SettingsRowItem settingsItemState;

    public SwitchIndicatorContent(SettingsRowItem settingsItemState, int variant) {
        this.variant = variant;
        this.settingsItemState = settingsItemState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 and every other value run identical bodies, so the variant never changes what
        // is drawn.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Only the low two bits of changedArg matter here, as in the settings content
                // lambdas; a value of 2 lets the skip path be tried.
                if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    // Read on each render rather than captured at construction, so the indicator
                    // follows the row object's current value; e.g. null or FALSE gives false, TRUE
                    // gives true.
                    Boolean checked = this.settingsItemState.checked;
                    L0_2.a(checked != null ? checked.booleanValue() : false, null, null, null, false, null, null, composer, 48, 124);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    composerImpl.O();
                } else {
                    Boolean checked = this.settingsItemState.checked;
                    L0_2.a(checked != null ? checked.booleanValue() : false, null, null, null, false, null, null, composer, 48, 124);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
