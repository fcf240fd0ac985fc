/*
 * Holds four shared composable lambdas, created once at class initialisation. Each wraps a
 * SettingsTextButtons built with 8, 9, 10 or 11 in field order under its own fixed key with
 * tracking off.
 */
package com.quanoria.android.apps.settings;

public abstract class SettingsPhotoLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;

    static {
        // Reading any field triggers this block first, so all four instances exist before the
        // first one is used and are shared by every caller.
        SettingsTextButtons text1 = new SettingsTextButtons(8);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-228942866, false,text1);
        SettingsTextButtons text2 = new SettingsTextButtons(9);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1154136155, false, text2);
        SettingsTextButtons text3 = new SettingsTextButtons(10);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1198722086, false, text3);
        SettingsTextButtons text4 = new SettingsTextButtons(11);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(956830803, false, text4);
    }
}
