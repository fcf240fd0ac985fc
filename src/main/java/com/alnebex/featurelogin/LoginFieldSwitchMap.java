/*
 * Static table that maps LoginField ordinals to switch case numbers: EMAIL becomes 1, PASSWORD
 * becomes 2, and any other constant becomes 0.
 */
package com.alnebex.featurelogin;

import com.alnebex.featurelogin.model.LoginField;

/**
 * Field-specific dispatch for login form changes.
 */
public abstract class LoginFieldSwitchMap {
    public static final int[] $SwitchMap$com$alnebex$featurelogin$model$LoginField;

    static {
        int[] is = new int[LoginField.values().length];
        // A constant that is missing at runtime is skipped and its slot keeps 0.
        try {
            is[LoginField.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoginField.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alnebex$featurelogin$model$LoginField = is;
    }
}
