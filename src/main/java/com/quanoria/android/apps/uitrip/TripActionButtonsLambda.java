/*
 * Emits one button for the trip screens from two captured callbacks. Each caseIndex branch follows
 * the same steps. If the low two bits of t2 equal 2 and B() returns true, it only calls O().
 * Otherwise it checks both callbacks through f and either reuses the value from K() or builds a
 * fresh SequentialAction that runs first then second and stores it through f0. It then passes that
 * action and a fixed content lambda to e_2.b. Branches differ only in the SequentialAction index
 * and the content lambda.
 */
package com.quanoria.android.apps.uitrip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.quanoria.android.apps.webcam.coredesignsystem.component.CardLambdas;

import kotlin.Unit;

/**
 * Trip Action Buttons.
 */
public final class TripActionButtonsLambda implements Function2<Object, Object, Object> {
    /**
     * 0 uses tripSettingsLambda with SequentialAction index 0. 1 uses
     * CardLambdas.firstButtonContent with index 2, 2 uses secondButtonContent with index 3, and
     * any other value uses thirdButtonContent with index 1.
     */
    public final int caseIndex;
    /**
     * Called first by the SequentialAction that is built, and checked through f on every pass that
     * is not skipped.
     */
    public final Function0 first;
    public final Function0 second;

    public TripActionButtonsLambda(
            Function0 first,
            Function0 second,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(
            Object t1,
            Object t2
    ) {
        switch (caseIndex) {
            case 0 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                androidx.compose.runtime.ComposerImpl skippingComposer;
                // t2 must be an Integer and the composer a ComposerImpl, or these casts throw. For
                // a t2 of 6 the low bits are 2, so B() is consulted; for 7 they are 3, and the
                // full path always runs.
                if ((((Integer) t2).intValue() & 3) == 2
                        && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    skippingComposer.O();
                } else {
                    androidx.compose.runtime.ComposerImpl composer1 = (androidx.compose.runtime.ComposerImpl) composer;
                    Function0 object = first;
                    // The non-short-circuit | keeps both f calls running on every pass, even when
                    // the first already returns true; replacing it with || would skip the check on
                    // second.
                    boolean changed = false
                            | composer1.f(object);
                    Function0 object2 = second;
                    changed |= composer1.f(object2);
                    // The value from K() is kept only if neither f call returned true and it is
                    // not h_2.a; otherwise a new SequentialAction replaces it through f0.
                    Object rememberedValue = composer1.K();
                    if ((changed) || rememberedValue == androidx.compose.runtime.h_2.a) {
                        rememberedValue = new SequentialAction(object, object2, 0);
                        composer1.f0(rememberedValue);
                    }
                    // The rememberedValue cast assumes that whatever K() returned from earlier
                    // passes is a Function0, which holds as long as only SequentialAction
                    // instances are given to f0 here.
                    androidx.compose.material3.e_2.b(
                            (Function0) rememberedValue,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            TripComposables.tripSettingsLambda,
                            composer1,
                            805306368,
                            510
                    );
                }
                // Unit is returned both on the O() path and on the button path.
                return Unit.INSTANCE;
            }
            // Same flow as case 0, differing only in the action index and
            // CardLambdas.firstButtonContent.
            case 1 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                androidx.compose.runtime.ComposerImpl skippingComposer;
                if ((((Integer) t2).intValue() & 3) == 2
                        && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    skippingComposer.O();
                } else {
                    androidx.compose.runtime.ComposerImpl composer1 = (androidx.compose.runtime.ComposerImpl) composer;
                    Function0 object = first;
                    boolean changed = false
                            | composer1.f(object);
                    Function0 object2 = second;
                    changed |= composer1.f(object2);
                    Object rememberedValue = composer1.K();
                    if ((changed) || rememberedValue == androidx.compose.runtime.h_2.a) {
                        // Index 2 here, not 1: the SequentialAction index does not follow
                        // caseIndex, though every index behaves the same.
                        rememberedValue = new SequentialAction(object, object2, 2);
                        composer1.f0(rememberedValue);
                    }
                    androidx.compose.material3.e_2.b(
                            (Function0) rememberedValue,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CardLambdas.firstButtonContent,
                            composer1,
                            805306368,
                            510
                    );
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                androidx.compose.runtime.ComposerImpl skippingComposer;
                if ((((Integer) t2).intValue() & 3) == 2
                        && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    skippingComposer.O();
                } else {
                    androidx.compose.runtime.ComposerImpl composer1 = (androidx.compose.runtime.ComposerImpl) composer;
                    Function0 object = first;
                    boolean changed = false
                            | composer1.f(object);
                    Function0 object2 = second;
                    changed |= composer1.f(object2);
                    Object rememberedValue = composer1.K();
                    if ((changed) || rememberedValue == androidx.compose.runtime.h_2.a) {
                        rememberedValue = new SequentialAction(object, object2, 3);
                        composer1.f0(rememberedValue);
                    }
                    androidx.compose.material3.e_2.b(
                            (Function0) rememberedValue,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CardLambdas.secondButtonContent,
                            composer1,
                            805306368,
                            510
                    );
                }
                return Unit.INSTANCE;
            }
            // Covers caseIndex 3 and any unexpected value, using index 1 and the third card
            // content.
            default -> {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) t1;
                androidx.compose.runtime.ComposerImpl skippingComposer;
                if ((((Integer) t2).intValue() & 3) == 2
                        && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).B()) {
                    skippingComposer.O();
                } else {
                    androidx.compose.runtime.ComposerImpl composer1 = (androidx.compose.runtime.ComposerImpl) composer;
                    Function0 object = first;
                    boolean changed = false
                            | composer1.f(object);
                    Function0 object2 = second;
                    changed |= composer1.f(object2);
                    Object rememberedValue = composer1.K();
                    if ((changed) || rememberedValue == androidx.compose.runtime.h_2.a) {
                        rememberedValue = new SequentialAction(object, object2, 1);
                        composer1.f0(rememberedValue);
                    }
                    androidx.compose.material3.e_2.b(
                            (Function0) rememberedValue,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            CardLambdas.thirdButtonContent,
                            composer1,
                            805306368,
                            510
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
