/*
 * Holds two shared composable lambdas, created once at class initialisation, that wrap
 * ButtonContentLambda instances built with 17 and 18, each under its own fixed key with tracking
 * off, so every reader gets the same two instances.
 */
package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

public abstract class SettingsComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;

    static {
        ButtonContentLambda buttonContentLambda = new ButtonContentLambda(17);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1107995048, false,buttonContentLambda);
        ButtonContentLambda leadingIcon2 = new ButtonContentLambda(18);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(104163155, false, leadingIcon2);
    }
}
