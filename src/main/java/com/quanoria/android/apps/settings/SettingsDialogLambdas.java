/*
 * Builds four ComposableLambdaImpl values once, when the class initializes, and keeps them in
 * static final fields so every caller reuses the same instance. Each wraps a SettingsTextButtons
 * made with its own int argument, 20 through 23, and has its own fixed int key.
 */
package com.quanoria.android.apps.settings;

/**
 * Composable lambda singletons used by the settings screens.
 */
public abstract class SettingsDialogLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -165596956,
            false,
            new SettingsTextButtons(20)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -188180261,
            false,
            new SettingsTextButtons(21)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            358212380,
            false,
            new SettingsTextButtons(22)
    );

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            -1809904119,
            false,
            new SettingsTextButtons(23)
    );
}
