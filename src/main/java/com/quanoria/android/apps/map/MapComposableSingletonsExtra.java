/*
 * Creates two composable lambdas once in the static initialiser, wrapping ButtonContentLambda
 * index 10 and ScreenLambda index 16. Readers share the same instances on every composition.
 */
package com.quanoria.android.apps.map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

public abstract class MapComposableSingletonsExtra {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        // The indexes continue from those used in MapComposableSingletons (8, 9 and 15), so each
        // wrapper picks distinct content.
        ButtonContentLambda $Content = new ButtonContentLambda(10);
        lambda1 = new ComposableLambdaImpl(-107045232, false, $Content);
        ScreenLambda lck = new ScreenLambda(16);
        lambda2 = new ComposableLambdaImpl(951945124, false, lck);
    }
}
