/*
 * Holds one shared ComposableLambdaImpl, created once when the class loads, which wraps a
 * ScreenLambda built with 9 and is given a fixed int and false; the two stable fields are constant
 * zeros.
 */
package com.quanoria.android.apps.activitydetailsmap;

import app.compose.lambda.ScreenLambda;

public abstract class ComposableCache {
    public static final int stable = 0;
    public static final int stableFlags = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda_cache;

    static {
        ScreenLambda screenLambda = new ScreenLambda(9);
        lambda_cache = new androidx.compose.runtime.internal.ComposableLambdaImpl(-432492475, false, screenLambda);
    }
}
