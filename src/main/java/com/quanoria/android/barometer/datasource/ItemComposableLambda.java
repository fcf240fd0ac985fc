package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

/**
 * Single cached item lambda; its key keeps Compose group identity stable.
 */
public abstract class ItemComposableLambda {
    public static final androidx.compose.runtime.internal.a_2 itemLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(16), false, -477785015);
}
