/*
 * Creates three shared ComposableLambdaImpl values at class initialization and holds them in
 * static final fields. Each wraps a SettingsTextButtons built with a distinct int argument, 16, 17
 * or 18, alongside its own fixed int key and a false flag.
 */
package com.quanoria.android.apps.settings;

/**
 * Composable lambda singletons used by the settings screens.
 */
public abstract class SettingsLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -1160185176,
            false,
            new SettingsTextButtons(16)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -1839480545,
            false,
            new SettingsTextButtons(17)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1449251661,
            false,
            new SettingsTextButtons(18)
    );
}
