/*
 * Holds three shared Compose lambda constants: header, body and footer. Each is created once at
 * class initialization from its own key and a ButtonLabelContent built with 13, 14 or 15
 * respectively.
 */
package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

public abstract class ComposableLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1485377813, false, new ButtonLabelContent(13));

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(646671097, false, new ButtonLabelContent(14));

    /**
     * This footerLambda is a separate object from ComposableLambdaCache.footerLambda, and it has a
     * different key and body argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1376342000, false, new ButtonLabelContent(15));
}
