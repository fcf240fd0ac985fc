package com.quanoria.android.apps.uitrip;

import com.quanoria.android.apps.settings.SettingsTextButtons;

import app.compose.lambda.ScreenLambda;

public abstract class TripComposables {
    public static final androidx.compose.runtime.internal.a_2 tripSettingsLambda;
    public static final androidx.compose.runtime.internal.a_2 tripHeaderLambda;
    public static final androidx.compose.runtime.internal.a_2 tripFooterLambda;
    public static final androidx.compose.runtime.internal.a_2 tripEmptyLambda;

    static {
        tripSettingsLambda
                = new androidx.compose.runtime.internal.a_2(new SettingsTextButtons(28), false, -308875517);
        tripHeaderLambda
                = new androidx.compose.runtime.internal.a_2(new SettingsTextButtons(29), false, 101734849);
        tripFooterLambda
                = new androidx.compose.runtime.internal.a_2(new ScreenLambda(23), false, 823027311);
        tripEmptyLambda
                = new androidx.compose.runtime.internal.a_2(new ScreenLambda(24), false, -1119151154);
    }
}
