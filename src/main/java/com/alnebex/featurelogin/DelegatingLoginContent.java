package com.alnebex.featurelogin;

import core.Unit2;

/**
 * Recomposition callback that re-invokes the confirm dialog with its captured resource ids,
 * callbacks and modifier.
 */
public final class DelegatingLoginContent implements functions.BiValueCallback {
    public final int $stringResId;
    public final int $textResId;
    public final functions.ActionCallback $onAction;
    public final functions.BiValueCallback $content;
    public final androidx.compose.ui.p_2 $modifier;
    public final int $$changed;

    public DelegatingLoginContent(int stringResId, int textResId, functions.ActionCallback onAction,
            functions.BiValueCallback content, androidx.compose.ui.p_2 modifier, int changed) {
        $stringResId = stringResId;
        $textResId = textResId;
        $onAction = onAction;
        $content = content;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the change flags to force recomposition; the second argument is read
        // but its value is not used.
        int change = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int i = $stringResId;
        int i2 = $textResId;
        functions.BiValueCallback content = $content;
        androidx.compose.ui.p_2 modifier = $modifier;
        // Arguments must stay in the dialog's parameter order, so the two ints must not be
        // swapped.
        LoginDialogsKt.IntPairConfirmDialog(i, i2, $onAction, content, modifier, composer, change);
        return Unit2.INSTANCE;
    }
}
