/*
 * Composable that collects a WeatherViewModel's weather flow as lifecycle-aware state and shows
 * the value in a ContentCard sized by a ViewSize. It follows the restart-group protocol: change
 * flags decide whether the body can be skipped, and a restart lambda calls show again with the
 * same arguments. Nothing is drawn while the collected value is null.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ContainersKt;
import kotlin.Unit;
import ui.summary.WeatherUI;

public abstract class SizedContent {
    public static void show(final androidx.compose.ui.Modifier modifier, final WeatherViewModel viewModel,
            final ViewSize viewSize, androidx.compose.runtime.Composer composer, final int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-812896862);
        // Each parameter has flag bits in changed: modifier 0x6, viewModel 0x30, viewSize 0x180.
        // Where the caller left them zero they are filled here: modifier gets 4 if changed and 2
        // if not, viewModel always gets 0x10 without any comparison, and viewSize gets 256 if its
        // ordinal changed and 128 if not.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(viewSize == null ? -1 : viewSize.ordinal()) ? 256 : 128;
        }
        WeatherViewModel resolvedViewModel;
        // With changed 0 and nothing new, dirty is 2|0x10|0x80 = 0x92, so the body is skipped if
        // the composer allows it. A changed modifier gives 0x94, and 0x94 & 0x93 = 0x90, which
        // forces the body to run.
        if ((dirty & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyWithoutViewModel;
            // With bit 1 set and defaults still valid, the view model passed in is kept. Otherwise
            // a new one is obtained through Hilt and the argument is ignored.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing 0x70 drops the view-model flags, so only the modifier and viewSize
                // flags are forwarded.
                dirtyWithoutViewModel = dirty & ~0x70;
                resolvedViewModel = viewModel;
            } else {
                // default view model from the current store owner
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                androidx.lifecycle.viewmodel.CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel created = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(WeatherViewModel.class, storeOwner, null, factory,
                        extras, composerImpl, 0, 0);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                resolvedViewModel = (WeatherViewModel) created;
                dirtyWithoutViewModel = dirty & ~0x70;
            }
            composerImpl.endDefaults();
            WeatherUI value = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(resolvedViewModel.getWeatherData(), (LifecycleOwner) null, null, null, composerImpl, 0, 7)
                    .getValue();
            // A null value still opens and closes a group under its own key, so the null and
            // non-null branches never share slots.
            if (value == null) {
                composerImpl.startReplaceGroup(-1984466007);
            } else {
                composerImpl.startReplaceGroup(-1984466006);
                // Modifier flags in bits 1 to 3 shift into 0x70, the slot for ContentCard's second
                // argument. A changed modifier (4) becomes 0x20, and adding 6 for the lambda gives
                // 0x26.
                ContainersKt.ContentCard((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1165314924,
                        true, new WeatherContentLambda(2, value, viewSize), composerImpl, 54), modifier,
                        composerImpl, dirtyWithoutViewModel << 3 & 0x70 | 6, 0);
            }
            composerImpl.endReplaceGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restarts pass the resolved view model with changed|1, so the defaults branch keeps
            // it instead of creating another.
            final WeatherViewModel restartViewModel = resolvedViewModel;
            scope.updateScope((restartComposer, ignored) -> {
                show(modifier, restartViewModel, viewSize, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
