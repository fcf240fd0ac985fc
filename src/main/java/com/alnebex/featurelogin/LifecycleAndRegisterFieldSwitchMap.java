/*
 * Builds static int tables, indexed by enum ordinal, that turn a Lifecycle.Event or a
 * RegisterField into a small case number for switch statements; slots that are not assigned stay
 * 0.
 */
package com.alnebex.featurelogin;

import androidx.lifecycle.Lifecycle;

import com.alnebex.featurelogin.model.RegisterField;

/**
 * Dispatch tables for lifecycle events and register form fields.
 */
public abstract class LifecycleAndRegisterFieldSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$com$alnebex$featurelogin$model$RegisterField;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Catching NoSuchFieldError lets initialisation continue when a constant is absent at
        // runtime, leaving its slot at 0; only ON_RESUME gets a number in this table.
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
        // EMAIL, PASSWORD and CONFIRM_PASSWORD map to 1, 2 and 3; every other RegisterField
        // constant stays 0.
        int[] is1 = new int[RegisterField.values().length];
        try {
            is1[RegisterField.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RegisterField.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RegisterField.CONFIRM_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alnebex$featurelogin$model$RegisterField = is1;
    }
}
