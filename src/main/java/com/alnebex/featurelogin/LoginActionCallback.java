/*
 * Zero-argument callback bound to a LoginViewModel: kind 0 logs a register event and launches the
 * register coroutine, while any other kind logs two login events and launches the login coroutine.
 * The work runs in viewModelScope, so invoke returns Unit without waiting for it.
 */
package com.alnebex.featurelogin;

public final class LoginActionCallback
implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final LoginViewModel viewModel;

    /**
     * The parameters arrive as view model then kind, which is the reverse of the field order.
     */
    public LoginActionCallback(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                logging.AnalyticsLogger.log(analytics.Analytics.INSTANCE, "ActionRegisterAccount");
                LoginViewModel viewModel = this.viewModel;
                // A DEFAULT start schedules the coroutine at once, and the scope cancels it when
                // the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginViewModel$onRegister$1(viewModel, null));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                logging.AnalyticsLogger.log(analytics.Analytics.INSTANCE, "ActionLoginAccount");
                LoginViewModel viewModel = this.viewModel;
                logging.AnalyticsLogger.log(analytics.Analytics.INSTANCE, "ActionLogin");
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginViewModel$onLogin$1(viewModel, null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
