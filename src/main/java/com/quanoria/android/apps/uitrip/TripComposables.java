/*
 * Holds four composable lambdas that are created once, when the class is initialized. Each is a
 * ComposableLambdaImpl with a fixed int key and a false second argument, wrapping a
 * SettingsTextButtons or ScreenLambda instance chosen by its numeric argument.
 */
package com.quanoria.android.apps.uitrip;

import com.quanoria.android.apps.settings.SettingsTextButtons;

import app.compose.lambda.ScreenLambda;

public abstract class TripComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tripSettingsLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tripHeaderLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tripFooterLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tripEmptyLambda;

    static {
        // Shared by every case 0 render of TripActionButtonsLambda, so its wrapped
        // SettingsTextButtons(28) is built only once.
        tripSettingsLambda
                = new androidx.compose.runtime.internal.ComposableLambdaImpl(-308875517, false, new SettingsTextButtons(28));
        tripHeaderLambda
                = new androidx.compose.runtime.internal.ComposableLambdaImpl(101734849, false, new SettingsTextButtons(29));
        tripFooterLambda
                = new androidx.compose.runtime.internal.ComposableLambdaImpl(823027311, false, new ScreenLambda(23));
        tripEmptyLambda
                = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1119151154, false, new ScreenLambda(24));
    }
}
