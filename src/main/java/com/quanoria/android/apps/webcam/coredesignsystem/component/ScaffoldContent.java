/*
 * Stores the nine arguments of one Components.ScaffoldLayout call and replays the call in the same
 * order when invoked with a Compose Composer as the first argument. The arguments include a
 * RowScope, two visibility flags, a dismiss callback, a ComposableLambdaImpl and two Function2
 * slots.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class ScaffoldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.foundation.layout.RowScope paddingValues;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl onSubmit;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * topBar and bottomBar are Function2 slots that are passed on unchanged; they are not invoked
     * here.
     */
    public final kotlin.jvm.functions.Function2 topBar;
    public final boolean visible1;
    public final kotlin.jvm.functions.Function2 bottomBar;
    public final boolean verticalAlignment;
    /**
     * This int is used only as the change mask: invoke ORs it with 1 before c_2.e0, so 10 becomes
     * 11.
     */
    public final int valueCallback;

    public ScaffoldContent(androidx.compose.foundation.layout.RowScope paddingValues, boolean visible,
            kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.internal.ComposableLambdaImpl onSubmit,
            androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 topBar, boolean visible1,
            kotlin.jvm.functions.Function2 bottomBar, boolean verticalAlignment, int valueCallback) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The second invoke argument is ignored; only the Composer from the first argument is
        // forwarded.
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
        return kotlin.Unit.INSTANCE;
    }
}
