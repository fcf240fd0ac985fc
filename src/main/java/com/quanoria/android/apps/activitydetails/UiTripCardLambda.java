/*
 * Composable lambda that draws a DataLabel for one DataItemUI. Its modifier is built from
 * Modifier.Companion and 84, and the other arguments are the literal values true, 432 and 0. All
 * three variants run the same code. Each one first checks Compose's skip condition: when the low
 * two flag bits equal 2 and the composer reports skipping, the group is jumped over and nothing is
 * drawn.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.quanoria.android.apps.uitrip.UiTripSheetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.tripdata.DataItemUI;

public final class UiTripCardLambda implements Function2 {
    // Selects which call site this shared lambda class belongs to.
    public final int variant;
    /**
     * Passed unchanged as the label's data. This object holds no other state.
     */
    public final DataItemUI item;

    /**
     * The variant does not change what invoke draws, since every branch is identical.
     */
    public UiTripCardLambda(DataItemUI item, int variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl composerImpl;
                    // In Compose, a value of 2 in the low two bits means no parameter changed.
                    // Together with getSkipping, this lets recomposition reuse the earlier output.
                    if ((((Integer) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 84);
                        // The arguments are the same in every branch, so changing one of them
                        // means changing it in all three.
                        UiTripSheetsKt.DataLabel(item, modifier, true, composer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl composerImpl;
                    // Same skip check as variant 0, repeated because each branch stands alone.
                    if ((((Integer) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 84);
                        UiTripSheetsKt.DataLabel(item, modifier, true, composer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl composerImpl;
                    // Any variant other than 0 or 1 lands here and behaves exactly like them.
                    if ((((Integer) flagsArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 84);
                        UiTripSheetsKt.DataLabel(item, modifier, true, composer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
