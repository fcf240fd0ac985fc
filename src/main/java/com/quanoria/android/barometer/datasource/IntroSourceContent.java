/*
 * Renders one of two composables through a two-argument function. Modes 0 and 1 show
 * DataSourceDialogsKt.DataSourceOptions, and any other mode shows IntroComposablesKt.IntroScreen.
 * The two constructors fill the shared source and state fields with different types, so the mode
 * fixed at construction decides which casts invoke performs. The seven-argument constructor always
 * sets mode 2, while the other one takes its mode from the caller.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.intro.IntroComposablesKt;
import com.quanoria.android.apps.intro.IntroViewModel;

public final class IntroSourceContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean showDivider;
    // Holds a DataSource in modes 0 and 1, a second callback in mode 2.
    public final Object source;
    // Holds the selection callback in modes 0 and 1, the intro view model in mode 2.
    public final Object state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * Stores the second callback in source and the view model in state so that the intro branch of
     * invoke can cast them back.
     */
    public IntroSourceContent(boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 secondAction, boolean showDivider, Modifier modifier, IntroViewModel viewModel, int changed) {
        this.mode = 2;
        this.enabled = enabled;
        this.onClick = onClick;
        this.source = secondAction;
        this.showDivider = showDivider;
        this.modifier = modifier;
        this.state = viewModel;
        this.changed = changed;
    }

    /**
     * Callers should pass mode 0 or 1 here. Any other value routes invoke to the intro branch,
     * which casts the stored DataSource to Function0 and the selection callback to IntroViewModel.
     */
    public IntroSourceContent(boolean enabled, boolean showDivider, DataSource source, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.source = source;
        this.state = onSelect;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // obj is cast to Composer and obj2 is ignored. changed goes on with bit 0 set, so
                // for example 6 becomes 7.
                DataSourceDialogsKt.DataSourceOptions(this.enabled, this.showDivider, (DataSource) this.source, (kotlin.jvm.functions.Function1) this.state, this.onClick, this.modifier, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                DataSourceDialogsKt.DataSourceOptions(this.enabled, this.showDivider, (DataSource) this.source, (kotlin.jvm.functions.Function1) this.state, this.onClick, this.modifier, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // The arguments follow the intro screen's order: onClick, then the callback held
                // in source, then showDivider, modifier and the view model held in state. changed
                // again gets bit 0 set, so 2 becomes 3.
                IntroComposablesKt.IntroScreen(this.enabled, this.onClick, (kotlin.jvm.functions.Function0) this.source, this.showDivider, this.modifier, (IntroViewModel) this.state, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
