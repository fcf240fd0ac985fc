/*
 * Function2 that holds seventeen values, fifteen LoginScreen arguments plus two change masks, and
 * repeats AuthScreensKt.LoginScreen with a Composer. The constructor order matches the call order
 * exactly, so a new LoginScreen parameter must go in at the same position in the constructor, the
 * field assignments and invoke.
 */
package com.alnebex.featurelogin;

public final class LoginScreenLambda
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $arg10;
    public final int $changed;
    public final kotlin.jvm.functions.Function0 $enabled;
    public final kotlin.jvm.functions.Function0 $if;
    public final boolean $input;
    public final androidx.compose.ui.Modifier $modifier;
    public final com.alnebex.featurelogin.model.RegisterFormState $onBack;
    public final kotlin.jvm.functions.Function2 $onEmailChanged;
    public final com.alnebex.featurelogin.model.LoginForm $onLogin;
    public final kotlin.jvm.functions.Function1 $onPasswordChanged;
    public final kotlin.jvm.functions.Function0 $onSubmit;
    public final kotlin.jvm.functions.Function0 $onSwitchMode;
    public final kotlin.jvm.functions.Function0 $onValueChanged;
    public final kotlin.jvm.functions.Function0 $state;
    public final kotlin.jvm.functions.Function2 $then;
    public final kotlin.jvm.functions.Function0 $this_checkNotNull;
    public final kotlin.jvm.functions.Function1 $value;

    /**
     * The field names do not follow their contents. $onBack holds the RegisterFormState and
     * $onLogin holds the LoginForm. $this_checkNotNull, $enabled and $state hold the first three
     * Function0 callbacks, $value holds the first Function1, and $arg10 holds the second change
     * mask.
     */
    public LoginScreenLambda(boolean input, com.alnebex.featurelogin.model.RegisterFormState registerFormState, com.alnebex.featurelogin.model.LoginForm loginForm, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function0 actionCallback2, kotlin.jvm.functions.Function0 actionCallback3, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 actionCallback4, kotlin.jvm.functions.Function0 actionCallback5, kotlin.jvm.functions.Function2 biValueCallback, kotlin.jvm.functions.Function2 biValueCallback2, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function0 actionCallback6, kotlin.jvm.functions.Function0 actionCallback7, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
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
        // The second argument is only cast to Integer, so a value of any other type would throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        ((Integer)changedObject).getClass();
        // Only the first mask gets bit 0 set, so 8 becomes 9; the second mask goes to e0 exactly
        // as stored.
        int n = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        int n2 = androidx.compose.runtime.c_2.e0(this.$arg10);
        // The arguments keep constructor order: $if comes before the Function2 pair $then and
        // $onEmailChanged, which is followed by $onPasswordChanged, $onValueChanged and $onSubmit.
        AuthScreensKt.LoginScreen(this.$input, this.$onBack, this.$onLogin, this.$this_checkNotNull, this.$enabled, this.$state, this.$value, this.$onSwitchMode, this.$if, this.$then, this.$onEmailChanged, this.$onPasswordChanged, this.$onValueChanged, this.$onSubmit, this.$modifier, composer, n, n2);
        return kotlin.Unit.INSTANCE;
    }
}
