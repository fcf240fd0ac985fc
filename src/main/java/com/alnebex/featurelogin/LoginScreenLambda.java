package com.alnebex.featurelogin;

/**
 * Re-runs LoginScreen with its seventeen captured arguments; the field names do not match their
 * contents.
 */
public final class LoginScreenLambda
implements functions.BiValueCallback {
    public final int $arg10;
    public final int $changed;
    public final functions.ActionCallback $enabled;
    public final functions.ActionCallback $if;
    public final boolean $input;
    public final androidx.compose.ui.p_2 $modifier;
    public final com.alnebex.featurelogin.model.RegisterFormState $onBack;
    public final functions.BiValueCallback $onEmailChanged;
    public final com.alnebex.featurelogin.model.LoginForm $onLogin;
    public final functions.ValueCallback $onPasswordChanged;
    public final functions.ActionCallback $onSubmit;
    public final functions.ActionCallback $onSwitchMode;
    public final functions.ActionCallback $onValueChanged;
    public final functions.ActionCallback $state;
    public final functions.BiValueCallback $then;
    public final functions.ActionCallback $this_checkNotNull;
    public final functions.ValueCallback $value;

    public LoginScreenLambda(boolean input, com.alnebex.featurelogin.model.RegisterFormState registerFormState, com.alnebex.featurelogin.model.LoginForm loginForm, functions.ActionCallback actionCallback, functions.ActionCallback actionCallback2, functions.ActionCallback actionCallback3, functions.ValueCallback valueCallback, functions.ActionCallback actionCallback4, functions.ActionCallback actionCallback5, functions.BiValueCallback biValueCallback, functions.BiValueCallback biValueCallback2, functions.ValueCallback valueCallback2, functions.ActionCallback actionCallback6, functions.ActionCallback actionCallback7, androidx.compose.ui.p_2 modifier, int changed, int changed1) {
        this.$input = input;
        this.$onBack = registerFormState;
        this.$onLogin = loginForm;
        this.$this_checkNotNull = actionCallback;
        this.$enabled = actionCallback2;
        this.$state = actionCallback3;
        this.$value = valueCallback;
        this.$onSwitchMode = actionCallback4;
        this.$if = actionCallback5;
        this.$then = biValueCallback;
        this.$onEmailChanged = biValueCallback2;
        this.$onPasswordChanged = valueCallback2;
        this.$onValueChanged = actionCallback6;
        this.$onSubmit = actionCallback7;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$arg10 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2)composerObject;
        ((Integer)changedObject).getClass();
        // The first changed mask gets bit 1 set to force recomposition; the second mask is passed
        // through without it.
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        int n2 = androidx.compose.runtime.c_2.e0(this.$arg10);
        AuthScreensKt.LoginScreen(this.$input, this.$onBack, this.$onLogin, this.$this_checkNotNull, this.$enabled, this.$state, this.$value, this.$onSwitchMode, this.$if, this.$then, this.$onEmailChanged, this.$onPasswordChanged, this.$onValueChanged, this.$onSubmit, this.$modifier, composer, n, n2);
        return common.NoValue.INSTANCE;
    }
}
