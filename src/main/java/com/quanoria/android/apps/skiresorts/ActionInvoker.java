package com.quanoria.android.apps.skiresorts;

import lang.Unit2;

import models.SkiResortPlaceUI;

/**
 * Click handler that passes the captured resort item to the callback; both classId branches do the
 * same thing.
 */
public final class ActionInvoker implements functions.ActionCallback {
    public final int classId;
    public final SkiResortPlaceUI $item;
    public final functions.ValueCallback $onAction$inlined;

    public ActionInvoker(functions.ValueCallback valueCallback, SkiResortPlaceUI skiResortPlaceUI, int i) {
        this.classId = i;
        this.$onAction$inlined = valueCallback;
        this.$item = skiResortPlaceUI;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.classId;
        functions.ValueCallback valueCallback = this.$onAction$inlined;
        SkiResortPlaceUI skiResortPlaceUI = this.$item;
        switch (i) {
            case 0:
                valueCallback.invoke(skiResortPlaceUI);
                return Unit2.INSTANCE;
            default:
                valueCallback.invoke(skiResortPlaceUI);
                return Unit2.INSTANCE;
        }
    }
}
