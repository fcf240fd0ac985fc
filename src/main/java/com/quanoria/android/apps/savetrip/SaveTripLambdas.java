/*
 * Holds three composable lambdas. Each is created once at class initialization and reused by every
 * caller.
 */
package com.quanoria.android.apps.savetrip;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

/**
 * Composable lambda singletons used by the save-trip screen.
 */
public abstract class SaveTripLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl backLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl saveLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteLambda;

    static {
        // Each wrapper gets a fixed integer key and is built with tracking off. Compose uses the
        // key to identify the lambda, so changing a key changes that identity.
        backLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(858817323, false, new ScreenLambda(19));
        saveLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1014396214, false, new ScreenLambda(20));
        deleteLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-52610771, false, new ButtonContentLambda(16));
    }
}
