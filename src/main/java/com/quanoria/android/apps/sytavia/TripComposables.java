/*
 * Holds two composable lambda singletons built once at class load, each wrapping a ScreenLambda
 * (ids 17 and 18) under its own fixed group key.
 */
package com.quanoria.android.apps.sytavia;

import app.compose.lambda.ScreenLambda;

public abstract class TripComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1144366428, false, new ScreenLambda(17));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2110309029, false, new ScreenLambda(18));
}
