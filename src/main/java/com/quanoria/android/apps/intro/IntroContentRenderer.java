/*
 * Defers a call to one of three composables until Compose invokes it with a Composer. Each
 * constructor fixes variant to 0, 1 or 2 and stores its arguments, and invoke dispatches on that
 * value. Variants 0 and 1 pass the same stored fields to IntroBackground and PagerContent. Variant
 * 2 falls to the default branch and SytaViaScreenKt.showNewWaypointDialog, with a different
 * argument order. Because the three constructors share fields, some fields are typed loosely and
 * cast back in invoke, so a field's runtime type depends on which constructor built the instance.
 */
package com.quanoria.android.apps.intro;

import com.quanoria.android.apps.sytavia.SytaViaScreenKt;

import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;

import kotlin.Unit;

public final class IntroContentRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * In variant 2 this holds a RouteNavigationCallback, which invoke casts back before passing it
     * on.
     */
    public final kotlin.jvm.functions.Function1 onSkip;

    public final boolean isPrimary;

    public final androidx.compose.ui.Modifier modifier;

    public final int variant;

    public final boolean isExpanded;

    /**
     * Holds a Function1 for variants 0 and 1 and a Function0 for variant 2; invoke casts to match,
     * so the variant and the stored type must agree.
     */
    public final kotlin.Function onAction;

    /**
     * A String for variants 0 and 1 and a Function0 for variant 2, cast back accordingly in
     * invoke.
     */
    public final Object title;

    public final kotlin.jvm.functions.Function1 onPrimaryClick;

    public final kotlin.jvm.functions.Function0 onSecondaryClick;

    public final kotlin.jvm.functions.Function0 onTertiaryClick;

    public final boolean isSecondaryEnabled;

    public IntroContentRenderer(boolean isPrimary, String title, kotlin.jvm.functions.Function1 onPrimaryClick, kotlin.jvm.functions.Function0 onSecondaryClick, kotlin.jvm.functions.Function0 onTertiaryClick, kotlin.jvm.functions.Function1 onSkip, boolean isSecondaryEnabled, kotlin.jvm.functions.Function1 onAction, androidx.compose.ui.Modifier modifier, boolean isExpanded, int modifier_changed_2) {
        this.variant = 0;
        this.isPrimary = isPrimary;
        this.title = title;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onSkip = onSkip;
        this.isSecondaryEnabled = isSecondaryEnabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.isExpanded = isExpanded;
        this.changedBits = modifier_changed_2;
    }

    /**
     * Its parameter order differs from the other two constructors. It sets variant 2, which invoke
     * handles in its default branch.
     */
    public IntroContentRenderer(boolean isPrimary, boolean isSecondaryEnabled, boolean isExpanded, kotlin.jvm.functions.Function0 onSecondaryClick, kotlin.jvm.functions.Function0 onTertiaryClick, kotlin.jvm.functions.Function0 title, RouteNavigationCallback onSkip, kotlin.jvm.functions.Function1 onPrimaryClick, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int modifier_changed_2) {
        this.variant = 2;
        this.isPrimary = isPrimary;
        this.isSecondaryEnabled = isSecondaryEnabled;
        this.isExpanded = isExpanded;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.title = title;
        this.onSkip = onSkip;
        this.onPrimaryClick = onPrimaryClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedBits = modifier_changed_2;
    }

    /**
     * Change flags received at construction; invoke sets their lowest bit before passing them on,
     * so a stored 4 becomes 5.
     */
    public final int changedBits;

    /**
     * Takes the same fields as the first constructor, with isSecondaryEnabled and isExpanded in
     * other positions. It sets variant 1, which renders PagerContent.
     */
    public IntroContentRenderer(boolean isPrimary, String title, kotlin.jvm.functions.Function1 onPrimaryClick, boolean isSecondaryEnabled, kotlin.jvm.functions.Function0 onSecondaryClick, kotlin.jvm.functions.Function0 onTertiaryClick, kotlin.jvm.functions.Function1 onSkip, boolean isExpanded, kotlin.jvm.functions.Function1 onAction, androidx.compose.ui.Modifier modifier, int modifier_changed_2) {
        this.variant = 1;
        this.isPrimary = isPrimary;
        this.title = title;
        this.onPrimaryClick = onPrimaryClick;
        this.isSecondaryEnabled = isSecondaryEnabled;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.onSkip = onSkip;
        this.isExpanded = isExpanded;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedBits = modifier_changed_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        switch (i) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    // Only the stored flags, with bit 0 set, are handed on; the incoming int is
                    // not forwarded.
                    int changedBits = androidx.compose.runtime.c_2.e0(this.changedBits | 1);
                    // Arguments are passed in the callee's order, not field order. title and
                    // onAction are cast back to String and Function1, which matches what the
                    // variant 0 constructor stored.
                    IntroComposablesKt.IntroBackground(changedBits, this.onSecondaryClick, this.onTertiaryClick, this.onPrimaryClick, this.onSkip, (kotlin.jvm.functions.Function1) this.onAction, composer, this.modifier, (String) this.title, this.isPrimary, this.isSecondaryEnabled, this.isExpanded);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    int changedBits_1 = androidx.compose.runtime.c_2.e0(this.changedBits | 1);
                    IntroComposablesKt.PagerContent(changedBits_1, this.onSecondaryClick, this.onTertiaryClick, this.onPrimaryClick, this.onSkip, (kotlin.jvm.functions.Function1) this.onAction, composer_1, this.modifier, (String) this.title, this.isPrimary, this.isSecondaryEnabled, this.isExpanded);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer_2 = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    int changedBits_2 = androidx.compose.runtime.c_2.e0(this.changedBits | 1);
                    // Argument order here follows the variant 2 constructor; title, onSkip and
                    // onAction are cast back to the types that constructor stored.
                    SytaViaScreenKt.showNewWaypointDialog(this.isPrimary, this.isSecondaryEnabled, this.isExpanded, this.onSecondaryClick, this.onTertiaryClick, (kotlin.jvm.functions.Function0) this.title, (RouteNavigationCallback) this.onSkip, this.onPrimaryClick, (kotlin.jvm.functions.Function0) this.onAction, this.modifier, composer_2, changedBits_2);
                    return Unit.INSTANCE;
                }
        }
    }
}
