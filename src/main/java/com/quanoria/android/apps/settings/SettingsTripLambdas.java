package com.quanoria.android.apps.settings;

/**
 * Text button choices 12 to 15, the last block after the photo lambdas' 8 to 11.
 */
public abstract class SettingsTripLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;

    static {
        SettingsTextButtons text1 = new SettingsTextButtons(12);
        // Each key number is fixed and distinct; the runtime uses it to keep this lambda's
        // identity stable.
        lambda1 = new androidx.compose.runtime.internal.a_2(text1, false,278516376);
        SettingsTextButtons text2 = new SettingsTextButtons(13);
        lambda2 = new androidx.compose.runtime.internal.a_2(text2, false, 617218063);
        SettingsTextButtons text3 = new SettingsTextButtons(14);
        lambda3 = new androidx.compose.runtime.internal.a_2(text3, false, 1661006032);
        SettingsTextButtons text4 = new SettingsTextButtons(15);
        lambda4 = new androidx.compose.runtime.internal.a_2(text4, false, 816062525);
    }
}
