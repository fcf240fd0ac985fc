/*
 * Holds process-wide singletons: one BlockerSingletons instance and one UserActionBlockerImpl,
 * both created once when the class is first initialized.
 */
package com.quanoria.android.apps.ads.lib.android.blocker;

public final class BlockerSingletons {
    public static final BlockerSingletons instance = new BlockerSingletons();
    public static final UserActionBlockerImpl helperInstance;

    static {
       UserActionBlockerImpl singleton = new UserActionBlockerImpl();
        helperInstance = singleton;
    }
}
