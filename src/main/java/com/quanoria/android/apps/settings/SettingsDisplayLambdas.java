/*
 * Holds six shared composable lambdas created once at class initialisation, each with its own
 * fixed key and tracking off. The first wraps a ButtonContentLambda built with 29, and the other
 * five wrap SettingsTextButtons built with 0 to 4 in field order.
 */
package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

public abstract class SettingsDisplayLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6;

    static {
        // Because the fields are static final, every caller reading lambda1 gets this same
        // instance rather than a new one per composition.
        ButtonContentLambda buttonContent1 = new ButtonContentLambda(29);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2135527570, false,buttonContent1);
        // Arguments 0 to 4 here do not overlap the 5 to 15 used by the other SettingsTextButtons
        // holders.
        SettingsTextButtons text2 = new SettingsTextButtons(0);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1299823735, false, text2);
        SettingsTextButtons text3 = new SettingsTextButtons(1);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-157476150, false, text3);
        SettingsTextButtons text4 = new SettingsTextButtons(2);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(984871435, false, text4);
        SettingsTextButtons text5 = new SettingsTextButtons(3);
        lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2127219020, false, text5);
        SettingsTextButtons text6 = new SettingsTextButtons(4);
        lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(62623415, false, text6);
    }
}
