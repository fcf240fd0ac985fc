package com.quanoria.android.apps.main;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import lambdas.ComposableRestartLambda;
import ui.summary.WeatherUI;

public abstract class SizedContent {
    /**
     * The changed bits hold two bits per parameter; the low bit set forces defaults to be
     * recomputed.
     */
    public static void show(final androidx.compose.ui.Modifier modifier, final WeatherViewModel viewModel,
            final ViewSize viewSize, androidx.compose.runtime.Composer composer, final int changed) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.X(-812896862);
        int dirty;
        // A parameter whose stability is unknown is checked against the slot: 4 means changed and
        // 2 means the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The view model slot is always marked uncertain because it may be resolved below.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(viewSize == null ? -1 : viewSize.ordinal()) ? 256 : 128;
        }
        WeatherViewModel resolvedViewModel;
        // 0x93 masks the force bit and the modifier and size slots; 146 means all are unchanged,
        // so the body can be skipped if the composer allows it.
        if ((dirty & 0x93) == 146 && composerImpl.B()) {
            composerImpl.O();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.Q();
            int dirtyWithoutViewModel;
            // The default is reused when defaults were already applied and this is not the first
            // composition; the view model bits are then cleared.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                dirtyWithoutViewModel = dirty & ~0x70;
                resolvedViewModel = viewModel;
            } else {
                // default view model from the current store owner
                composerImpl.W(1890788296);
                ViewModelStoreOwner storeOwner = w1.a_2.a(composerImpl);
                // Fails when no store owner is in scope; a view model cannot be created without
                // one.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = com.facebook.appevents.g_2.n(storeOwner, composerImpl);
                composerImpl.W(1729797275);
                // Uses the owner's default creation extras when it offers them, otherwise the
                // empty extras.
                androidx.lifecycle.viewmodel.CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel created = org.osmdroid.tileprovider.modules.c_2.I(WeatherViewModel.class, storeOwner, factory,
                        extras, composerImpl);
                // Two closes, matching the two groups opened just above.
                composerImpl.p(false);
                composerImpl.p(false);
                resolvedViewModel = (WeatherViewModel) created;
                dirtyWithoutViewModel = dirty & ~0x70;
            }
            composerImpl.q();
            WeatherUI value = (WeatherUI) androidx.lifecycle.compose.a_2.a(resolvedViewModel.uiState, composerImpl)
                    .getValue();
            // A null UI state emits an empty group so that group keys stay balanced across
            // recompositions.
            if (value == null) {
                composerImpl.V(-1984466007);
            } else {
                composerImpl.V(-1984466006);
                ActionButtonComposables.ContentCard(androidx.compose.runtime.internal.f_2.b(-1165314924,
                        new WeatherContentLambda(2, value, viewSize), composerImpl), modifier, false, 0.0F,
                        composerImpl, dirtyWithoutViewModel << 3 & 0x70 | 0x186, 8);
            }
            composerImpl.p(false);
        }
        ScopeUpdateScope scope = composerImpl.t();
        if (scope != null) {
            // Registers the restart lambda so this composable can recompose on its own with the
            // same arguments.
            scope.d = new ComposableRestartLambda(modifier, resolvedViewModel, viewSize, changed, 16);
        }
    }
}
