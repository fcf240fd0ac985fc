package com.alnebex.featurelogin;

/**
 * Re-runs GenderAvatar with the same captured arguments; the field names do not describe what they
 * hold.
 */
public final class LoginButtonLambda
implements functions.BiValueCallback {
    public final int $changed;
    public final boolean $enabled;
    public final boolean $loading;
    public final androidx.compose.ui.p_2 $modifier;
    public final functions.ActionCallback $onBack;

    public LoginButtonLambda(boolean enabled, boolean loading, functions.ActionCallback onBack, androidx.compose.ui.p_2 modifier, int changed) {
        this.$enabled = enabled;
        this.$loading = loading;
        this.$onBack = onBack;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2)composerObject;
        ((Integer)changedObject).getClass();
        // Setting bit 1 in the changed mask forces this call to recompose.
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        AuthScreensKt.GenderAvatar(this.$enabled, this.$loading, this.$onBack, this.$modifier, composer, n);
        return common.NoValue.INSTANCE;
    }
}
