package com.quanoria.android.apps.intro;

import core.Unit2;

/**
 * Restart lambda that redraws IntroSection with the captured arguments on recomposition.
 */
public final class IntroSectionRenderer implements functions.BiValueCallback {

    public final int sectionIndex;

    public final int titleRes;

    public final androidx.compose.ui.p_2 modifier;

    public final boolean isVisible;

    public final functions.ActionCallback onNext;

    public IntroSectionRenderer(int sectionIndex, int titleRes, boolean isVisible, functions.ActionCallback onNext, androidx.compose.ui.p_2 modifier, int modifier_changed_2) {
        this.sectionIndex = sectionIndex;
        this.titleRes = titleRes;
        this.isVisible = isVisible;
        this.onNext = onNext;
        this.modifier = modifier;
        this.changedBits = modifier_changed_2;
    }

    public final int changedBits;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 1 on the stored changed bits before e0 marks this call as a forced
        // recomposition.
        BoatSelectionKt.IntroSection(this.sectionIndex, this.titleRes, this.isVisible, this.onNext, this.modifier, (androidx.compose.runtime.i_2) obj, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit2.INSTANCE;
    }
}
