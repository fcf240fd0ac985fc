/*
 * Composable content that draws the search top app bar from a title and three callbacks captured
 * at construction.
 */
package com.quanoria.android.apps.skiresorts;

import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchTopAppBar;

import kotlin.Unit;

public final class SkiResortContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $onAction$inlined;
    public final kotlin.jvm.functions.Function0 $onBack$inlined;
    public final kotlin.jvm.functions.Function1 $onSelect$inlined;
    public final String $title$inlined;

    public SkiResortContent(String str, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function0 actionCallback2) {
        this.$title$inlined = str;
        this.$onSelect$inlined = valueCallback;
        this.$onBack$inlined = actionCallback;
        this.$onAction$inlined = actionCallback2;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the Integer equal 2 and B() returns true, O() runs instead of
        // drawing. For example, 6 (binary 110) has low bits 2, while 7 has low bits 3 and always
        // reaches SearchBar.
        if (((((Integer) obj2).intValue() & 3) == 2) && ((androidx.compose.runtime.ComposerImpl) composer).B()) {
            ((androidx.compose.runtime.ComposerImpl) composer).O();
        } else {
            // The title and the select, back and action callbacks go in constructor order. The two
            // null slots and the trailing 0 are the same on every call.
            SearchTopAppBar.SearchBar(this.$title$inlined, null, this.$onSelect$inlined, this.$onBack$inlined, this.$onAction$inlined, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
