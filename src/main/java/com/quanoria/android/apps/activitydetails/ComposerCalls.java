/*
 * Java entry points for Compose parts that the section content needs. One calls ActivityTitleBar
 * with an explicit Composer. The others fetch a Column's measure policy and ComposeUiNode's node
 * factory and property setters, which together let a layout node be emitted by hand.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The composables that the decompiled Kotlin section content calls with its own composer (Kotlin code can't pass one). */
public final class ComposerCalls {
    /**
     * The private constructor leaves only the static calls.
     */
    private ComposerCalls() {
    }

    /** A titled section of the details: the title above its content (ActivityTitleBar); a null modifier is the plain one. The caller's changed flags describe other parameters, so they are not passed on. */
    @SuppressWarnings("unchecked")
    public static void ActivityDetailsSection(String title, Function2 content, Modifier modifier, Composer composer, int changed) {
        // A changed value of 0 marks every parameter as unknown, so Compose compares each one
        // itself. The second 0 uses no parameter defaults.
        ActivityDetailsComposablesKtKt.ActivityTitleBar(title, content, modifier == null ? Modifier.Companion : modifier, composer, 0, 0);
    }

    /** The measure policy of a Column with these arrangement and alignment. */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // Here the caller's changed flags are passed through, since they describe these same
        // arrangement and alignment parameters.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** A layout node's factory and its setters, which Kotlin code outside Compose can't name. */
    public static Function0 nodeFactory() {
        // Returns the function that creates a fresh, empty layout node.
        return ComposeUiNode.Companion.getConstructor();
    }

    /**
     * Each setter is a two-argument function, taking the node and the value, that writes one
     * property onto that node.
     */
    public static Function2 setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2 setResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2 setCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2 setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }
}
