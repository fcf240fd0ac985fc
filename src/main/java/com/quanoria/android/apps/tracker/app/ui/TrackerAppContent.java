package com.quanoria.android.apps.tracker.app.ui;

import callbacks.RouteController;

import androidx.compose.foundation.layout.J_2;
import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.U_2;
import androidx.compose.runtime.Q_2;

import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository;

import components.CoroutineIntrinsics;

import lang.Unit2;

/**
 * Scaffold body for the tracker app; builds remembered callbacks and passes them to MainContent.
 */
public final class TrackerAppContent implements functions.BiValueCallback {
    public final AccountRepository $dataAccount;
    public final coroutines.CoroutineScopeRef $drawerScope;
    public final U_2 $drawerState;
    public final PermissionsHandler $locationProvider;
    public final J_2 $paddingValues;
    public final TrackerViewModel $viewModel;
    public final NavigationHelper $navigator$1$inlined;

    public TrackerAppContent(AccountRepository accountRepository, PermissionsHandler permissionsHandler, NavigationHelper navigationHelper, TrackerViewModel trackerViewModel, coroutines.CoroutineScopeRef coroutineScopeRef, U_2 drawerState, J_2 paddingValues) {
        this.$dataAccount = accountRepository;
        this.$locationProvider = permissionsHandler;
        this.$navigator$1$inlined = navigationHelper;
        this.$viewModel = trackerViewModel;
        this.$drawerScope = coroutineScopeRef;
        this.$drawerState = drawerState;
        this.$paddingValues = paddingValues;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // Skips the body when no input changed and the composer allows skipping.
        if (((((Integer) obj2).intValue() & 3) == 2) && ((androidx.compose.runtime.m_2) composer).B()) {
            ((androidx.compose.runtime.m_2) composer).O();
        } else {
            NavigationHelper navController = this.$navigator$1$inlined;
            RouteController routeController = navController.navController;
            TrackerViewModel viewModel = this.$viewModel;
            // Throws NullPointerException at once if the view model has no settings helper.
            viewModel.settingsHelper.getClass();
            androidx.compose.runtime.m_2 composerImpl = (androidx.compose.runtime.m_2) composer;
            // Each callback is remembered and rebuilt only when the objects it captures change, so
            // MainContent gets stable instances across recompositions.
            boolean contentInvalid = composerImpl.f(navController);
            Object contentCached = composerImpl.K();
            Q_2 empty = androidx.compose.runtime.h_2.a;
            // The empty sentinel means no value has been stored in this slot yet, as on first
            // composition.
            if (contentInvalid || contentCached == empty) {
                contentCached = new TrackerAppKt$TrackerApp$1$3$2$1$1(navController);
                composerImpl.f0(contentCached);
            }
            functions.BiValueCallback contentCallback = (functions.BiValueCallback) contentCached;
            boolean closeInvalid = composerImpl.h(viewModel);
            Object closeCached = composerImpl.K();
            if (closeInvalid || closeCached == empty) {
                closeCached = new TrackerAppKt$TrackerApp$1$3$2$2$1(viewModel);
                composerImpl.f0(closeCached);
            }
            functions.ActionCallback onCloseAction = (functions.ActionCallback) closeCached;
            boolean openInvalid = composerImpl.h(viewModel);
            Object openCached = composerImpl.K();
            if (openInvalid || openCached == empty) {
                openCached = new TrackerAppKt$TrackerApp$1$3$2$3$1(viewModel);
                composerImpl.f0(openCached);
            }
            functions.ActionCallback onOpenAction = (functions.ActionCallback) openCached;
            boolean settingsInvalid = composerImpl.f(navController);
            Object settingsCached = composerImpl.K();
            if (settingsInvalid || settingsCached == empty) {
                settingsCached = new TrackerAppKt$TrackerApp$1$3$2$4$1(navController);
                composerImpl.f0(settingsCached);
            }
            functions.ActionCallback onSettingsAction = (functions.ActionCallback) settingsCached;
            // The change checks are joined with a non-short-circuit OR so every check runs and the
            // composer slot order stays the same.
            boolean navigateInvalid = composerImpl.h(viewModel) | composerImpl.f(navController);
            Object navigateCached = composerImpl.K();
            if (navigateInvalid || navigateCached == empty) {
                navigateCached = new TrackerNavigationAction(viewModel, navController, 0);
                composerImpl.f0(navigateCached);
            }
            functions.ActionCallback onNavigateAction = (functions.ActionCallback) navigateCached;
            coroutines.CoroutineScopeRef coroutineScopeRef = this.$drawerScope;
            boolean scopeChanged = composerImpl.h(coroutineScopeRef);
            U_2 drawerState = this.$drawerState;
            boolean appInvalid = scopeChanged | composerImpl.f(drawerState);
            Object appCached = composerImpl.K();
            if (appInvalid || appCached == empty) {
                appCached = new TrackerAppAction(0, coroutineScopeRef, drawerState);
                composerImpl.f0(appCached);
            }
            functions.ActionCallback onAppAction = (functions.ActionCallback) appCached;
            // Applies only the bottom padding from the scaffold; the final 7 marks start, top and
            // end as defaults, left at zero.
            androidx.compose.ui.p_2 paddedModifier = androidx.compose.foundation.layout.c_2.q(V_2.c, 0.0f, 0.0f, 0.0f, this.$paddingValues.a(), 7);
            // Trailing zeros are changed and default flags, so MainContent compares its inputs
            // itself.
            CoroutineIntrinsics.MainContent(this.$dataAccount, this.$locationProvider, routeController, contentCallback, onCloseAction, onOpenAction, onSettingsAction, onNavigateAction, onAppAction, paddedModifier, null, composerImpl, 0, 0);
        }
        return Unit2.INSTANCE;
    }
}
