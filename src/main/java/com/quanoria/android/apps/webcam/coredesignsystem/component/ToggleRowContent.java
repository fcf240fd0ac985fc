/*
 * Holds a title, a flag, two callbacks and a change mask for one Components.ToggleRow call, and
 * replays it when invoked with a Compose Composer as the first argument; the second argument is
 * ignored.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class ToggleRowContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the switch branch in invoke, but both branches pass identical arguments to ToggleRow,
     * so kind has no effect on the outcome.
     */
    public final int kind;
    public final String stringTitle;
    public final boolean boolFlag;
    /**
     * callback1 and callback2 are forwarded in that order as the third and fourth ToggleRow
     * arguments; they are not called here.
     */
    public final kotlin.jvm.functions.Function0 callback1;
    public final kotlin.jvm.functions.Function0 callback2;
    public final int variant;

    public ToggleRowContent(String stringTitle, boolean boolFlag, kotlin.jvm.functions.Function0 callback1,
            kotlin.jvm.functions.Function0 callback2, int variant, int kind) {
        this.kind = kind;
        this.stringTitle = stringTitle;
        this.boolFlag = boolFlag;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.variant = variant;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // variant becomes the change mask with its low bit forced on: 2 becomes 3, and 3
                // stays 3.
                int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.ToggleRow(
                        this.stringTitle,
                        this.boolFlag,
                        this.callback1,
                        this.callback2,
                        composer,
                        changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.ToggleRow(
                        this.stringTitle,
                        this.boolFlag,
                        this.callback1,
                        this.callback2,
                        composer2,
                        changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
