/*
 * Function2 that replays one clickable card call with a new Composer. The two constructors take
 * the same values in a different order, and that order alone picks kind 0 or 1. invoke sets bit 0
 * of flags, passes the result through c_2.e0, and forwards onClick, content and modifier.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;

// Restart callback for ClickableCard (kind 0) or ClickableIconCard (kind 1).
public final class TripHeaderLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int kind;

    /**
     * The content-first signature gives kind 0 and the ClickableCard call.
     */
    public TripHeaderLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The onClick-first signature gives kind 1 and the ClickableIconCard call.
     */
    public TripHeaderLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 1;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        // Only the constructors set kind, so the default branch is reached only with kind 1.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
                // The composer goes between onClick and content, matching ClickableCard's
                // parameter order, which differs from the field order.
                TripCardsKt.ClickableCard(changedFlags, this.onClick, composer, content, this.modifier);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
                androidx.compose.ui.Modifier modifier = this.modifier;
                SytaViaScreenKt.ClickableIconCard(changedFlags, this.onClick, composer, content, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
