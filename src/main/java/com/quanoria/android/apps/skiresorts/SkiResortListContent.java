/*
 * Captures every argument of SkiResortsScreenKt.OfflineMapContent, so the call can be replayed
 * with a fresh Composer. invoke takes only the Composer from its two arguments and forwards all
 * stored values in their original order, adjusting just the two int flags first.
 */
package com.quanoria.android.apps.skiresorts;

import com.quanoria.android.apps.datamap.offline.DownloadState;

import androidx.compose.ui.Modifier;
import androidx.navigation.compose.t_2;

import java.util.List;

import kotlin.Unit;

public final class SkiResortListContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final t_2 $backStackEntry;
    public final int $changed;
    /**
     * Despite its name, this holds a SkiResortPlaceUI and is forwarded as the second argument,
     * right after the download state.
     */
    public final model.SkiResortPlaceUI $navController;
    public final List $resorts;
    public final Modifier $modifier$inlined;
    public final DownloadState $offlineState$inlined;
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final kotlin.jvm.functions.Function1 $onFavoriteToggled$inlined;
    public final kotlin.jvm.functions.Function0 $onRefresh$inlined;
    public final kotlin.jvm.functions.Function0 $onRetry$inlined;
    public final kotlin.jvm.functions.Function1 $onResortSelected$inlined;
    /**
     * Stored raw and passed through e0 without any bit ORed in, ending up as the last argument of
     * OfflineMapContent.
     */
    public final int $rightInset$1;
    public final boolean $isLoading$inlined;

    public SkiResortListContent(DownloadState downloadState, model.SkiResortPlaceUI navController, List list, boolean z, kotlin.jvm.functions.Function0 actionCallback, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function0 actionCallback2, kotlin.jvm.functions.Function0 actionCallback3, t_2 backStackEntry, Modifier modifier, int i, int i2) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only $changed gets its lowest bit set before e0: a stored 4 becomes e0(5), while
        // $rightInset$1 goes to e0 as stored.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$changed | 1);
        int defaultFlags = androidx.compose.runtime.c_2.e0(this.$rightInset$1);
        t_2 backStackEntry = this.$backStackEntry;
        SkiResortsScreenKt.OfflineMapContent(this.$offlineState$inlined, this.$navController, this.$resorts, this.$isLoading$inlined, this.$onRefresh$inlined, this.$onResortSelected$inlined, this.$onFavoriteToggled$inlined, this.$onRetry$inlined, this.$onDismiss$inlined, backStackEntry, this.$modifier$inlined, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
