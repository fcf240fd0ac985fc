package com.quanoria.android.apps.map;

import androidx.compose.runtime.internal.a_2;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

/**
 * Additional singleton lambdas, built once when the class loads.
 */
public abstract class MapComposableSingletonsExtra {

    public static final a_2 lambda1;
    public static final a_2 lambda2;

    static {
        ButtonContentLambda $Content = new ButtonContentLambda(10);
        // These keys have to stay unique among all lambda singletons.
        lambda1 = new a_2($Content, false, -107045232);
        ScreenLambda lck = new ScreenLambda(16);
        lambda2 = new a_2(lck, false, 951945124);
    }
}
