/*
 * Captures a list, a TextInputState, two modifiers, line limits, a text style and a color for one
 * Components.RichText call, and replays that call when invoked with a Compose Composer as the
 * first argument.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import java.util.ArrayList;

public final class RichTextContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList list;
    /**
     * The TextInputState is stored by reference, so the replayed call reads whatever text that
     * state holds at the moment invoke runs.
     */
    public final TextInputState state;
    public final androidx.compose.ui.Modifier modifier;
    public final int minLines;
    public final int maxLines;
    public final androidx.compose.ui.Modifier placeholder;
    public final androidx.compose.ui.text.TextStyle style;
    public final long color;
    public final int variant;

    public RichTextContent(ArrayList list, TextInputState state, androidx.compose.ui.Modifier modifier, int minLines,
            int maxLines, androidx.compose.ui.Modifier placeholder, androidx.compose.ui.text.TextStyle style, long color,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // variant acts as the change mask; its low bit is set before c_2.e0, turning 8 into 9. The
        // second invoke argument is unused.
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
        return kotlin.Unit.INSTANCE;
    }
}
