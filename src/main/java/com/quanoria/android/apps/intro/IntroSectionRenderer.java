/*
 * Stores the arguments for BoatSelectionKt.IntroSection and replays them when Compose invokes it
 * with a Composer. The section is redrawn with the same section index, title resource, visibility,
 * callback and Modifier. The stored change flags are passed with bit 0 forced on, and the second
 * invoke argument is not forwarded.
 */
package com.quanoria.android.apps.intro;

import kotlin.Unit;

public final class IntroSectionRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int sectionIndex;

    public final int titleRes;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean isVisible;

    public final kotlin.jvm.functions.Function0 onNext;

    public IntroSectionRenderer(int sectionIndex, int titleRes, boolean isVisible, kotlin.jvm.functions.Function0 onNext, androidx.compose.ui.Modifier modifier, int modifier_changed_2) {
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
        BoatSelectionKt.IntroSection(this.sectionIndex, this.titleRes, this.isVisible, this.onNext, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.c_2.e0(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
