package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

/**
 * Cached composable lambdas; the integer keys must stay unique and fixed so Compose can match
 * groups across recompositions.
 */
public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.a_2 headerLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(13), false, 1485377813);

    public static final androidx.compose.runtime.internal.a_2 bodyLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(14), false, 646671097);

    public static final androidx.compose.runtime.internal.a_2 footerLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(15), false, 1376342000);
}
