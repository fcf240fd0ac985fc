/*
 * Captures the arguments of one LoginDialogsKt.IntPairConfirmDialog call so the call can be
 * replayed later. When invoked with a composer and a flag number, it passes back the two stored
 * int ids, the action callback, the content lambda and the modifier, together with a change value
 * derived from the stored bits.
 */
package com.alnebex.featurelogin;

import kotlin.Unit;

public final class DelegatingLoginContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $stringResId;
    public final int $textResId;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final kotlin.jvm.functions.Function2 $content;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public DelegatingLoginContent(int stringResId, int textResId, kotlin.jvm.functions.Function0 onAction,
            kotlin.jvm.functions.Function2 content, androidx.compose.ui.Modifier modifier, int changed) {
        $stringResId = stringResId;
        $textResId = textResId;
        $onAction = onAction;
        $content = content;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The stored change bits get their lowest bit set before they pass through e0. For
        // example, a stored 4 becomes 5. The second invoke argument is read as a number but its
        // value is not used.
        int change = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int i = $stringResId;
        int i2 = $textResId;
        kotlin.jvm.functions.Function2 content = $content;
        androidx.compose.ui.Modifier modifier = $modifier;
        LoginDialogsKt.IntPairConfirmDialog(i, i2, $onAction, content, modifier, composer, change);
        return Unit.INSTANCE;
    }
}
