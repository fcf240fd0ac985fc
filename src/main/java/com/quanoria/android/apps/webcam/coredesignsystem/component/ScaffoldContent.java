package com.quanoria.android.apps.webcam.coredesignsystem.component;

/**
 * Restart lambda that recomposes ScaffoldLayout with its captured slots and flags.
 */
public final class ScaffoldContent implements functions.BiValueCallback {
    public final androidx.compose.foundation.layout.T_2 paddingValues;
    public final boolean visible;
    public final functions.ActionCallback onDismiss;
    public final androidx.compose.runtime.internal.a_2 onSubmit;
    public final androidx.compose.ui.p_2 modifier;
    public final functions.BiValueCallback topBar;
    public final boolean visible1;
    public final functions.BiValueCallback bottomBar;
    public final boolean verticalAlignment;
    public final int valueCallback;

    public ScaffoldContent(androidx.compose.foundation.layout.T_2 paddingValues, boolean visible,
            functions.ActionCallback onDismiss, androidx.compose.runtime.internal.a_2 onSubmit,
            androidx.compose.ui.p_2 modifier, functions.BiValueCallback topBar, boolean visible1,
            functions.BiValueCallback bottomBar, boolean verticalAlignment, int valueCallback) {
        this.paddingValues = paddingValues;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.topBar = topBar;
        this.visible1 = visible1;
        this.bottomBar = bottomBar;
        this.verticalAlignment = verticalAlignment;
        this.valueCallback = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // valueCallback holds the saved change mask here; setting bit 0 forces the restarted call
        // to recompose instead of skip.
        int changed = androidx.compose.runtime.c_2.e0(this.valueCallback | 1);
        Components.ScaffoldLayout(
                this.paddingValues,
                this.visible,
                this.onDismiss,
                this.onSubmit,
                this.modifier,
                this.topBar,
                this.visible1,
                this.bottomBar,
                this.verticalAlignment,
                composer,
                changed);
        return lang.Unit2.INSTANCE;
    }
}
