package com.quanoria.android.apps.history;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

/**
 * Composable lambdas created once per class load; each pairs a content lambda with a fixed key.
 */
public abstract class HistoryComposables {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;
    public static final androidx.compose.runtime.internal.a_2 lambda5;

    static {
        ScreenLambda screen = new ScreenLambda(11);
        lambda1 = new androidx.compose.runtime.internal.a_2(screen, false, 2036749946);
        ButtonContentLambda buttonContent = new ButtonContentLambda(5);
        lambda2 = new androidx.compose.runtime.internal.a_2(buttonContent, false, 1269624940);
        ScreenLambda screen1 = new ScreenLambda(12);
        lambda3 = new androidx.compose.runtime.internal.a_2(screen1, false, -2118921602);
        ButtonContentLambda buttonContent1 = new ButtonContentLambda(6);
        lambda4 = new androidx.compose.runtime.internal.a_2(buttonContent1, false, -820251803);
        ButtonContentLambda buttonContent2 = new ButtonContentLambda(7);
        lambda5 = new androidx.compose.runtime.internal.a_2(buttonContent2, false, -1851024932);
    }
}
