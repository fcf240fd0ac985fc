/*
 * Holds five composable lambdas created once at class initialisation and shared by every caller.
 * Each wraps a ScreenLambda or ButtonContentLambda, built with a selector number, together with a
 * fixed integer key and the flag false.
 */
package com.quanoria.android.apps.history;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5;

    static {
        // The selector numbers passed in here, 11 and 12 for the screen lambdas and 5 to 7 for the
        // button lambdas, are interpreted by those classes.
        ScreenLambda screen = new ScreenLambda(11);
        // Each key is a fixed constant distinct from the other four, so each of the five lambdas
        // is created under its own key.
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(2036749946, false, screen);
        ButtonContentLambda buttonContent = new ButtonContentLambda(5);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1269624940, false, buttonContent);
        ScreenLambda screen1 = new ScreenLambda(12);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2118921602, false, screen1);
        ButtonContentLambda buttonContent1 = new ButtonContentLambda(6);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-820251803, false, buttonContent1);
        ButtonContentLambda buttonContent2 = new ButtonContentLambda(7);
        lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1851024932, false, buttonContent2);
    }
}
