/*
 * Static table that gives each RegisterField ordinal a case number: NAME 1, SURNAME 2, EMAIL 3,
 * PASSWORD 4, CONFIRM_PASSWORD 5, and 0 for any other constant.
 */
package com.alnebex.featurelogin;

import com.alnebex.featurelogin.model.RegisterField;

/**
 * Field-specific dispatch for register form changes.
 */
public abstract class RegisterFieldSwitchMap {
    public static final int[] $SwitchMap$com$alnebex$featurelogin$model$RegisterField;

    static {
        // The same constants get other numbers in LifecycleAndRegisterFieldSwitchMap, where EMAIL
        // is 1. Each table must therefore be read only by the switch built with it.
        int[] is = new int[RegisterField.values().length];
        try {
            is[RegisterField.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegisterField.SURNAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegisterField.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegisterField.PASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegisterField.CONFIRM_PASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alnebex$featurelogin$model$RegisterField = is;
    }
}
