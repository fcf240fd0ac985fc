/*
 * Holds one shared Compose lambda, with a fixed key and a ButtonLabelContent body built with 16,
 * created once when the class is initialized.
 */
package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

public abstract class ItemComposableLambda {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-477785015, false, new ButtonLabelContent(16));
}
