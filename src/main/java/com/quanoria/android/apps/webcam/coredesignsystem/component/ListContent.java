/*
 * Packages the seven arguments of one Components.ItemList call and replays it, in the same order,
 * when invoked with a Compose Composer as the first argument. The second argument is not read.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import java.util.List;

public final class ListContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;
    public final int index;
    public final boolean enabled;
    public final float weight;
    public final int listLabel;
    public final kotlin.jvm.functions.Function1 paintDrawable;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Change mask for the replayed call. It is not passed straight through: invoke ORs it with 1
     * first.
     */
    public final int changeMask;

    public ListContent(List items, int index, boolean enabled, float weight, int listLabel,
            kotlin.jvm.functions.Function1 paintDrawable, androidx.compose.ui.Modifier modifier, int changeMask) {
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.weight = weight;
        this.listLabel = listLabel;
        this.paintDrawable = paintDrawable;
        this.modifier = modifier;
        this.changeMask = changeMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // With a changeMask of 6, the value handed to c_2.e0 is 7; a mask that is already odd,
        // such as 7, is left as it is.
        int changed = androidx.compose.runtime.c_2.e0(this.changeMask | 1);
        Components.ItemList(
                this.items,
                this.index,
                this.enabled,
                this.weight,
                this.listLabel,
                this.paintDrawable,
                this.modifier,
                composer,
                changed);
        return kotlin.Unit.INSTANCE;
    }
}
