/*
 * Wraps a one-argument callback and a ski resort item as a no-argument function, so that a later
 * call with no arguments hands that exact item to the callback and returns Unit.
 */
package com.quanoria.android.apps.skiresorts;

import kotlin.Unit;

import model.SkiResortPlaceUI;

public final class ActionInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    public final SkiResortPlaceUI $item;
    public final kotlin.jvm.functions.Function1 $onAction$inlined;

    public ActionInvoker(kotlin.jvm.functions.Function1 valueCallback, SkiResortPlaceUI skiResortPlaceUI, int i) {
        this.classId = i;
        this.$onAction$inlined = valueCallback;
        this.$item = skiResortPlaceUI;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.classId;
        kotlin.jvm.functions.Function1 valueCallback = this.$onAction$inlined;
        SkiResortPlaceUI skiResortPlaceUI = this.$item;
        // Both branches make the same call, so the result is the same for any classId, including
        // 0.
        switch (i) {
            case 0:
                valueCallback.invoke(skiResortPlaceUI);
                return Unit.INSTANCE;
            default:
                valueCallback.invoke(skiResortPlaceUI);
                return Unit.INSTANCE;
        }
    }
}
