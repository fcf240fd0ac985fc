package com.quanoria.android.apps.ads.lib.android.dialog;

import functions.ActionCallback;

import lang.Unit2;

/**
 * Action that does nothing; every variant returns Unit.
 */
public final class EmptyActionLambda implements ActionCallback {
    public final int variant;

    public EmptyActionLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
       Unit2 unit = Unit2.instance;
       switch (variant) {
           case 0:
               return unit;

           default:
               return unit;
       }
    }
}
