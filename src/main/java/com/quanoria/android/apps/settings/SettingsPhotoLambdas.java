package com.quanoria.android.apps.settings;

/**
 * Text button choices 8 to 11, held as static singletons created once when the class loads.
 */
public abstract class SettingsPhotoLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;

    static {
        SettingsTextButtons text1 = new SettingsTextButtons(8);
        // Keys are constant so the runtime matches this lambda across recompositions; do not
        // change them casually.
        lambda1 = new androidx.compose.runtime.internal.a_2(text1, false,-228942866);
        SettingsTextButtons text2 = new SettingsTextButtons(9);
        lambda2 = new androidx.compose.runtime.internal.a_2(text2, false, -1154136155);
        SettingsTextButtons text3 = new SettingsTextButtons(10);
        lambda3 = new androidx.compose.runtime.internal.a_2(text3, false, 1198722086);
        SettingsTextButtons text4 = new SettingsTextButtons(11);
        lambda4 = new androidx.compose.runtime.internal.a_2(text4, false, 956830803);
    }
}
