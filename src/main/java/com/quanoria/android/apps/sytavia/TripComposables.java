package com.quanoria.android.apps.sytavia;

import app.compose.lambda.ScreenLambda;

public abstract class TripComposables {
    /**
     * Both fields wrap a ScreenLambda, distinguished only by its case number: 17 for content and
     * 18 for the preview.
     */
    public static final androidx.compose.runtime.internal.a_2 contentLambda = new androidx.compose.runtime.internal.a_2(new ScreenLambda(17), false, -1144366428);
    public static final androidx.compose.runtime.internal.a_2 previewLambda = new androidx.compose.runtime.internal.a_2(new ScreenLambda(18), false, 2110309029);
}
