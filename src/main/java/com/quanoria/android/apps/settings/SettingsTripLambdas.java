/*
 * Holds four shared composable lambdas built once at class initialisation. They wrap
 * SettingsTextButtons made with 12, 13, 14 and 15 in field order, each under a fixed key with
 * tracking off.
 */
package com.quanoria.android.apps.settings;

public abstract class SettingsTripLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;

    static {
        // These arguments continue after the 8 to 11 used by SettingsPhotoLambdas, so each
        // SettingsTextButtons argument appears once across the holders.
        SettingsTextButtons text1 = new SettingsTextButtons(12);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(278516376, false,text1);
        SettingsTextButtons text2 = new SettingsTextButtons(13);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(617218063, false, text2);
        SettingsTextButtons text3 = new SettingsTextButtons(14);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1661006032, false, text3);
        SettingsTextButtons text4 = new SettingsTextButtons(15);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(816062525, false, text4);
    }
}
