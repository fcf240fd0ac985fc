/*
 * Builds three shared composable lambdas once, at class initialisation, each wrapping a
 * SettingsTextButtons made with its own argument (5, 6 and 7) under a fixed key with tracking off.
 */
package com.quanoria.android.apps.settings;

public abstract class SettingsAudioLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;

    static {
        // Each argument here is distinct from those used by the other SettingsTextButtons holders.
        SettingsTextButtons text = new SettingsTextButtons(5);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1381617742, false, text);
        SettingsTextButtons text2 = new SettingsTextButtons(6);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1176845271, false, text2);
        SettingsTextButtons text3 = new SettingsTextButtons(7);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(829878871, false, text3);
    }
}
