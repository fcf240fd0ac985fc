/*
 * Holds three shared composable lambdas created once at class initialisation. Each wraps a
 * ButtonContentLambda built with 26, 27 or 28 in field order under its own fixed key with tracking
 * off.
 */
package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

public abstract class SettingsUnitLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;

    static {
        // Argument 29 is left to SettingsDisplayLambdas, which completes the run of
        // ButtonContentLambda arguments that starts at 17.
        ButtonContentLambda buttonContentLambda1 = new ButtonContentLambda(26);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(410635034, false,buttonContentLambda1);
        ButtonContentLambda buttonContentLambda2 = new ButtonContentLambda(27);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(358114577, false,buttonContentLambda2);
        ButtonContentLambda leadingIcon3 = new ButtonContentLambda(28);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1772797503, false, leadingIcon3);
    }
}
