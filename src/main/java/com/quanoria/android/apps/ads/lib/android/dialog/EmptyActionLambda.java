/*
 * No-op action that returns Unit for every variant. The variant is stored but does not change the
 * result, so the action fits wherever a Function0 callback is required.
 */
package com.quanoria.android.apps.ads.lib.android.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyActionLambda implements Function0<Object> {
    public final int variant;

    public EmptyActionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
       Unit unit = Unit.INSTANCE;
       switch (variant) {
           case 0:
               return unit;

           default:
               return unit;
       }
    }
}
