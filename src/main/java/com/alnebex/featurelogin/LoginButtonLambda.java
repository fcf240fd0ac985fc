/*
 * Function2 that captures the arguments of AuthScreensKt.GenderAvatar and calls it again with a
 * Composer when invoked. It forwards the captured enabled, loading, onBack and modifier values in
 * that order.
 */
package com.alnebex.featurelogin;

public final class LoginButtonLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $changed;
    public final boolean $enabled;
    public final boolean $loading;
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onBack;

    public LoginButtonLambda(boolean enabled, boolean loading, kotlin.jvm.functions.Function0 onBack, androidx.compose.ui.Modifier modifier, int changed) {
        this.$enabled = enabled;
        this.$loading = loading;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        ((Integer)changedObject).getClass();
        // Bit 0 is set on the captured changed value before e0 receives it, so 4 becomes 5. The
        // second argument is only checked to be an Integer.
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        AuthScreensKt.GenderAvatar(this.$enabled, this.$loading, this.$onBack, this.$modifier, composer, n);
        return kotlin.Unit.INSTANCE;
    }
}
