package com.quanoria.android.apps.savetrip;

import app.compose.lambda.ButtonContentLambda;
import app.compose.lambda.ScreenLambda;

/**
 * Composable lambda singletons used by the save-trip screen.
 */
public abstract class SaveTripLambdas {

    public static final androidx.compose.runtime.internal.a_2 backLambda;

    public static final androidx.compose.runtime.internal.a_2 saveLambda;

    public static final androidx.compose.runtime.internal.a_2 deleteLambda;

    static {
        // Each wrapper carries a fixed int key and false as its second argument. The keys must
        // stay unique and stable for each lambda.
        backLambda = new androidx.compose.runtime.internal.a_2(new ScreenLambda(19), false, 858817323);
        saveLambda = new androidx.compose.runtime.internal.a_2(new ScreenLambda(20), false, -1014396214);
        deleteLambda = new androidx.compose.runtime.internal.a_2(new ButtonContentLambda(16), false, -52610771);
    }
}
