package com.quanoria.android.apps.webcam.coredesignsystem.component;

import java.util.ArrayList;

/**
 * Restart lambda that recomposes RichText; list and state are the same instances captured at the
 * first call, not copies.
 */
public final class RichTextContent implements functions.BiValueCallback {
    public final ArrayList list;
    public final TextInputState state;
    public final androidx.compose.ui.p_2 modifier;
    public final int minLines;
    public final int maxLines;
    public final androidx.compose.ui.p_2 placeholder;
    public final androidx.compose.ui.text.K_2 style;
    public final long color;
    public final int variant;

    public RichTextContent(ArrayList list, TextInputState state, androidx.compose.ui.p_2 modifier, int minLines,
            int maxLines, androidx.compose.ui.p_2 placeholder, androidx.compose.ui.text.K_2 style, long color,
            int variant) {
        this.list = list;
        this.state = state;
        this.modifier = modifier;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.placeholder = placeholder;
        this.style = style;
        this.color = color;
        this.variant = variant;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // Bit 0 on the saved mask forces the restarted call to recompose.
        int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
        Components.RichText(
                this.list,
                this.state,
                this.modifier,
                this.minLines,
                this.maxLines,
                this.placeholder,
                this.style,
                this.color,
                composer,
                changed);
        return lang.Unit2.INSTANCE;
    }
}
