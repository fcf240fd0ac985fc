/*
 * Stores the modifier, size and color for one Components.ColoredBox call and replays that call
 * whenever the object is invoked with a Compose Composer as its first argument.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class ColoredBoxContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final long color;
    public final int variant;
    public final int defaultMask;

    public ColoredBoxContent(androidx.compose.ui.Modifier modifier, float size, long color, int variant, int defaultMask) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.variant = variant;
        this.defaultMask = defaultMask;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // variant serves as the change mask here. Its low bit is set before c_2.e0, so 2 becomes
        // 3, and defaultMask is forwarded untouched as the last argument.
        int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
        Components.ColoredBox(
                this.modifier,
                this.size,
                this.color,
                composer,
                changed,
                this.defaultMask);
        return kotlin.Unit.INSTANCE;
    }
}
