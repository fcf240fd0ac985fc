package com.quanoria.android.apps.settings;

/**
 * Composable lambda singletons used by the settings screens.
 */
public abstract class SettingsDialogLambdas {
    /**
     * Selectors 20 to 23 map to title, subtitle, icon and action in that order.
     */
    public static final androidx.compose.runtime.internal.a_2 titleLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(20),
            false,
            -165596956
    );

    /**
     * The second argument is false for every singleton in these files.
     */
    public static final androidx.compose.runtime.internal.a_2 subtitleLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(21),
            false,
            -188180261
    );

    /**
     * Changing this selector number changes which SettingsTextButtons body the icon slot shows.
     */
    public static final androidx.compose.runtime.internal.a_2 iconLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(22),
            false,
            358212380
    );

    /**
     * Selector 23 is the last dialog selector; the switch selectors continue from 24.
     */
    public static final androidx.compose.runtime.internal.a_2 actionLambda = new androidx.compose.runtime.internal.a_2(
            new SettingsTextButtons(23),
            false,
            -1809904119
    );
}
