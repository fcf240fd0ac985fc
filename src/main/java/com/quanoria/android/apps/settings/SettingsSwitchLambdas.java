/*
 * Holds three ComposableLambdaImpl values created once at class initialization, so repeated reads
 * return the same object. Each pairs its own fixed int key with a SettingsTextButtons built from
 * 24, 25 or 26, and passes false as the second argument.
 */
package com.quanoria.android.apps.settings;

/**
 * Composable lambda singletons used by the settings screens.
 */
public abstract class SettingsSwitchLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl leadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1829996429,
            false,
            new SettingsTextButtons(24)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl trailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -411991562,
            false,
            new SettingsTextButtons(25)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1666914696,
            false,
            new SettingsTextButtons(26)
    );
}
