/*
 * Holds two strings, a flag, a callback and a change mask for one Components.LabelValueItem call,
 * and replays that call when invoked with a Compose Composer as the first argument.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public final class LabelValueContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the switch branch in invoke. Both branches make the same LabelValueItem call with
     * the same arguments, so any value of kind gives the same result.
     */
    public final int kind;
    public final String stringArg1;
    public final String stringArg2;
    public final boolean boolArg;
    public final kotlin.jvm.functions.Function0 callback;
    public final int variant;

    public LabelValueContent(String stringArg1, String stringArg2, boolean boolArg, kotlin.jvm.functions.Function0 callback,
            int variant, int kind) {
        this.kind = kind;
        this.stringArg1 = stringArg1;
        this.stringArg2 = stringArg2;
        this.boolArg = boolArg;
        this.callback = callback;
        this.variant = variant;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The low bit of variant is set before c_2.e0, so variant 0 gives 1. The second
                // invoke argument is ignored.
                int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.LabelValueItem(this.stringArg1, this.stringArg2, this.boolArg, this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.LabelValueItem(this.stringArg1, this.stringArg2, this.boolArg, this.callback, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
