package com.quanoria.android.apps.map;

import androidx.compose.runtime.internal.a_2;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

/**
 * Composable lambdas are created once in a static block so that each recomposition reuses the same
 * instance.
 */
public abstract class MapComposableSingletons {

    public static final a_2 lambda1;
    public static final a_2 lambda2;
    public static final a_2 lambda3;

    static {
        ButtonContentLambda content = new ButtonContentLambda(8);
        // Each of these integer keys must be different from the others so that their composition
        // groups stay apart.
        lambda1 = new a_2(content, false, -511441018);
        ButtonContentLambda subscribe = new ButtonContentLambda(9);
        lambda2 = new a_2(subscribe, false, 207651741);
        ScreenLambda sc = new ScreenLambda(15);
        lambda3 = new a_2(sc, false, 1338834733);
    }
}
