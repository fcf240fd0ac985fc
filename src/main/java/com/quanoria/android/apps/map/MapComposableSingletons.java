/*
 * Creates three composable lambdas once in the static initialiser, each wrapping a
 * ButtonContentLambda or ScreenLambda selected by an index. Every reader gets the same instance on
 * each composition.
 */
package com.quanoria.android.apps.map;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

public abstract class MapComposableSingletons {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;

    static {
        ButtonContentLambda content = new ButtonContentLambda(8);
        // MapLayerContent passes lambda1 as the content when density is exactly 1.0f, and lambda2
        // in its other branch.
        lambda1 = new ComposableLambdaImpl(-511441018, false, content);
        ButtonContentLambda subscribe = new ButtonContentLambda(9);
        lambda2 = new ComposableLambdaImpl(207651741, false, subscribe);
        ScreenLambda sc = new ScreenLambda(15);
        lambda3 = new ComposableLambdaImpl(1338834733, false, sc);
    }
}
