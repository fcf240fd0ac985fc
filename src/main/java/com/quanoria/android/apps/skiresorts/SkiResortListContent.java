package com.quanoria.android.apps.skiresorts;

import com.quanoria.android.apps.datamap.offline.DownloadState;

import androidx.compose.ui.p_2;
import androidx.navigation.compose.t_2;

import java.util.List;

import lang.Unit2;

/**
 * Restart lambda that redraws OfflineMapContent with the same arguments when its scope is
 * recomposed.
 */
public final class SkiResortListContent implements functions.BiValueCallback {
    public final t_2 $backStackEntry;
    public final int $changed;
    public final models.SkiResortPlaceUI $navController;
    public final List $resorts;
    public final p_2 $modifier$inlined;
    public final DownloadState $offlineState$inlined;
    public final functions.ActionCallback $onDismiss$inlined;
    public final functions.ValueCallback $onFavoriteToggled$inlined;
    public final functions.ActionCallback $onRefresh$inlined;
    public final functions.ActionCallback $onRetry$inlined;
    public final functions.ValueCallback $onResortSelected$inlined;
    public final int $rightInset$1;
    public final boolean $isLoading$inlined;

    public SkiResortListContent(DownloadState downloadState, models.SkiResortPlaceUI navController, List list, boolean z, functions.ActionCallback actionCallback, functions.ValueCallback valueCallback, functions.ValueCallback valueCallback2, functions.ActionCallback actionCallback2, functions.ActionCallback actionCallback3, t_2 backStackEntry, p_2 modifier, int i, int i2) {
        this.$offlineState$inlined = downloadState;
        this.$navController = navController;
        this.$resorts = list;
        this.$isLoading$inlined = z;
        this.$onRefresh$inlined = actionCallback;
        this.$onResortSelected$inlined = valueCallback;
        this.$onFavoriteToggled$inlined = valueCallback2;
        this.$onRetry$inlined = actionCallback2;
        this.$onDismiss$inlined = actionCallback3;
        this.$backStackEntry = backStackEntry;
        this.$modifier$inlined = modifier;
        this.$changed = i;
        this.$rightInset$1 = i2;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on so the restarted call sees changed inputs; the default mask is passed
        // as it was stored.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        int defaultFlags = androidx.compose.runtime.c_2.e0(this.$rightInset$1);
        t_2 backStackEntry = this.$backStackEntry;
        SkiResortsScreenKt.OfflineMapContent(this.$offlineState$inlined, this.$navController, this.$resorts, this.$isLoading$inlined, this.$onRefresh$inlined, this.$onResortSelected$inlined, this.$onFavoriteToggled$inlined, this.$onRetry$inlined, this.$onDismiss$inlined, backStackEntry, this.$modifier$inlined, composer, changedFlags, defaultFlags);
        return Unit2.INSTANCE;
    }
}
