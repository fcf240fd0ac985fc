package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

/**
 * First entry still uses content lambda 29; the rest switch to text buttons 0 to 4.
 */
public abstract class SettingsDisplayLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;
    public static final androidx.compose.runtime.internal.a_2 lambda5;
    public static final androidx.compose.runtime.internal.a_2 lambda6;

    static {
        ButtonContentLambda buttonContent1 = new ButtonContentLambda(29);
        lambda1 = new androidx.compose.runtime.internal.a_2(buttonContent1, false,2135527570);
        // SettingsTextButtons choices are numbered across files: 0 to 4 here, 5 to 7 audio, 8 to
        // 11 photo, 12 to 15 trip.
        SettingsTextButtons text2 = new SettingsTextButtons(0);
        lambda2 = new androidx.compose.runtime.internal.a_2(text2, false, -1299823735);
        SettingsTextButtons text3 = new SettingsTextButtons(1);
        lambda3 = new androidx.compose.runtime.internal.a_2(text3, false, -157476150);
        SettingsTextButtons text4 = new SettingsTextButtons(2);
        lambda4 = new androidx.compose.runtime.internal.a_2(text4, false, 984871435);
        SettingsTextButtons text5 = new SettingsTextButtons(3);
        lambda5 = new androidx.compose.runtime.internal.a_2(text5, false, 2127219020);
        SettingsTextButtons text6 = new SettingsTextButtons(4);
        lambda6 = new androidx.compose.runtime.internal.a_2(text6, false, 62623415);
    }
}
