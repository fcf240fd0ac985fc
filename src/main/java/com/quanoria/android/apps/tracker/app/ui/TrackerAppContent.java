/*
 * Composable content for the tracker's main screen. It builds the callbacks MainContent needs and
 * caches each one in the composition, so it is only rebuilt when a captured value changes. It then
 * calls MainContent with the accounts repository, the permissions handler, the NavHostController,
 * those callbacks and a modifier padded by the scaffold's padding values.
 */
package com.quanoria.android.apps.tracker.app.ui;

import androidx.navigation.NavHostController;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.DrawerState;

import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository;

import components.CoroutineIntrinsics;

import kotlin.Unit;

public final class TrackerAppContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountRepository $dataAccount;
    public final kotlinx.coroutines.CoroutineScope $drawerScope;
    public final DrawerState $drawerState;
    public final PermissionsHandler $locationProvider;
    public final PaddingValues $paddingValues;
    public final TrackerViewModel $viewModel;
    public final NavigationHelper $navigator$1$inlined;

    public TrackerAppContent(AccountRepository accountRepository, PermissionsHandler permissionsHandler, NavigationHelper navigationHelper, TrackerViewModel trackerViewModel, kotlinx.coroutines.CoroutineScope coroutineScopeRef, DrawerState drawerState, PaddingValues paddingValues) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low bits of 2 in the Integer, together with getSkipping(), skip the whole body and keep
        // the previous output. For example, 2 or 6 can skip, but 3 never does.
        if (((((Integer) obj2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NavigationHelper navController = this.$navigator$1$inlined;
            // Read from the helper on every run and not cached, so MainContent always gets the
            // helper's current NavHostController.
            NavHostController routeController = navController.getNavController();
            TrackerViewModel viewModel = this.$viewModel;
            viewModel.getSettingsHelper().getClass();
            androidx.compose.runtime.Composer composerImpl = composer;
            // Each callback follows the same remember pattern. changed() compares the key with the
            // value stored at its slot, and rememberedValue() returns the cached object or
            // Composer.Empty on first composition; in either case a new lambda is built and
            // stored. The five blocks must keep this order, because each read uses the next slot
            // of the group.
            boolean contentInvalid = composerImpl.changed(navController);
            Object contentCached = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (contentInvalid || contentCached == empty) {
                contentCached = new TrackerAppNavigateWithRouteLambda(navController);
                composerImpl.updateRememberedValue(contentCached);
            }
            kotlin.jvm.functions.Function2 contentCallback = (kotlin.jvm.functions.Function2) contentCached;
            // changedInstance compares the view model by identity, while changed compares
            // navController with equals.
            boolean closeInvalid = composerImpl.changedInstance(viewModel);
            Object closeCached = composerImpl.rememberedValue();
            if (closeInvalid || closeCached == empty) {
                closeCached = new TrackerAppSytaViaNotVisibleLambda(viewModel);
                composerImpl.updateRememberedValue(closeCached);
            }
            kotlin.jvm.functions.Function0 onCloseAction = (kotlin.jvm.functions.Function0) closeCached;
            boolean openInvalid = composerImpl.changedInstance(viewModel);
            Object openCached = composerImpl.rememberedValue();
            if (openInvalid || openCached == empty) {
                openCached = new TrackerAppSytaViaVisibleLambda(viewModel);
                composerImpl.updateRememberedValue(openCached);
            }
            kotlin.jvm.functions.Function0 onOpenAction = (kotlin.jvm.functions.Function0) openCached;
            boolean settingsInvalid = composerImpl.changed(navController);
            Object settingsCached = composerImpl.rememberedValue();
            if (settingsInvalid || settingsCached == empty) {
                settingsCached = new TrackerAppBackClickLambda(navController);
                composerImpl.updateRememberedValue(settingsCached);
            }
            kotlin.jvm.functions.Function0 onSettingsAction = (kotlin.jvm.functions.Function0) settingsCached;
            // The non-short-circuit | makes both checks run every time, so each records its key.
            // With ||, a true first check would skip the second check's slot.
            boolean navigateInvalid = composerImpl.changedInstance(viewModel) | composerImpl.changed(navController);
            Object navigateCached = composerImpl.rememberedValue();
            if (navigateInvalid || navigateCached == empty) {
                navigateCached = new TrackerNavigationAction(viewModel, navController, 0);
                composerImpl.updateRememberedValue(navigateCached);
            }
            kotlin.jvm.functions.Function0 onNavigateAction = (kotlin.jvm.functions.Function0) navigateCached;
            kotlinx.coroutines.CoroutineScope coroutineScopeRef = this.$drawerScope;
            boolean scopeChanged = composerImpl.changedInstance(coroutineScopeRef);
            DrawerState drawerState = this.$drawerState;
            // Again | rather than ||, so the drawer state is checked even when the scope changed.
            boolean appInvalid = scopeChanged | composerImpl.changed(drawerState);
            Object appCached = composerImpl.rememberedValue();
            if (appInvalid || appCached == empty) {
                // TrackerAppAction id 0 toggles the drawer in a coroutine launched in the captured
                // scope.
                appCached = new TrackerAppAction(0, coroutineScopeRef, drawerState);
                composerImpl.updateRememberedValue(appCached);
            }
            kotlin.jvm.functions.Function0 onAppAction = (kotlin.jvm.functions.Function0) appCached;
            // The scaffold's padding values are applied as padding on a fresh Modifier, so
            // MainContent is laid out inside the scaffold's insets.
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.padding(androidx.compose.ui.Modifier.Companion, this.$paddingValues);
            CoroutineIntrinsics.MainContent(this.$dataAccount, this.$locationProvider, routeController, contentCallback, onCloseAction, onOpenAction, onSettingsAction, onNavigateAction, onAppAction, paddedModifier, null, composerImpl, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
