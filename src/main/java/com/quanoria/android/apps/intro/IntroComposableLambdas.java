/*
 * Holds two composable lambdas created once in the static initializer, so every use shares the
 * same instances. Each wraps its own ScreenLambda, built with a different int, under its own fixed
 * key.
 */
package com.quanoria.android.apps.intro;

import app.compose.lambda.ScreenLambda;

public abstract class IntroComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondLambda;

    static {
        int i = 13;
        int i_1 = 14;
        ScreenLambda screenLambda = new ScreenLambda(i);
        firstLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1804583222, false, screenLambda);
        ScreenLambda screenLambda1 = new ScreenLambda(i_1);
        secondLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(280490605, false, screenLambda1);
    }
}
