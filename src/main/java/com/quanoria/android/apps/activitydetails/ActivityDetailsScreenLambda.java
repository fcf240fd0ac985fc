/*
 * Holds the arguments of a TitleBar call and repeats them against one of two TitleBar composables,
 * either this package's or the charts screen's. Both branches pass the same label, content,
 * modifier and adjusted flags, and differ only in which function they call.
 */
package com.quanoria.android.apps.activitydetails;

import com.quanoria.android.apps.activitydetailscharts.ChartsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a title bar; {@code variant} 0 is the details screen, any other value the charts screen. */
public final class ActivityDetailsScreenLambda implements Function2 {
    public final int variant;
    public final String label;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The caller's changed flags; each invoke sends them with bit 1 set, passed through c_2.e0.
     */
    public final int changed;

    /**
     * Unlike the other lambdas in this package, the caller supplies the variant instead of the
     * constructor fixing it, so any int is accepted and every nonzero value behaves like 1.
     */
    public ActivityDetailsScreenLambda(String label, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read, so this lambda performs no skip check before calling
        // TitleBar.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
                androidx.compose.ui.Modifier modifier = this.modifier;
                ActivityDetailsComposablesKt.TitleBar(this.label, content, modifier, composer, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
                androidx.compose.ui.Modifier modifier = this.modifier;
                ChartsScreenKt.TitleBar(this.label, content, modifier, composer, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
