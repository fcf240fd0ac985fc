package com.quanoria.android.apps.settings;

/**
 * Composable lambda singleton used by the settings screens.
 */
public abstract class SettingsRowLambdas2 {
    /**
     * Uses selector 19, sitting between the header, item and footer selectors and the dialog
     * selectors 20 to 23.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
            1299491269,
            false,
            new SettingsTextButtons(19)
    );
}
