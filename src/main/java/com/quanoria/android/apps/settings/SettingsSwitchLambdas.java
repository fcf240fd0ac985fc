package com.quanoria.android.apps.settings;

/**
 * Composable lambda singletons used by the settings screens.
 */
public abstract class SettingsSwitchLambdas {
    /**
     * Selectors 24 to 26 serve the leading, trailing and label slots of the switch row.
     */
    public static final androidx.compose.runtime.internal.a_2 leadingLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(24),
            false,
            1829996429
    );

    /**
     * Keeps its own fixed key, distinct from the leading and label keys.
     */
    public static final androidx.compose.runtime.internal.a_2 trailingLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(25),
            false,
            -411991562
    );

    /**
     * Selector 26 is the highest SettingsTextButtons value used across these singletons.
     */
    public static final androidx.compose.runtime.internal.a_2 labelLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(26),
            false,
            1666914696
    );
}
