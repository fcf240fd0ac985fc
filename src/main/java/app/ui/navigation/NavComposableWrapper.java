/*
 * Serves as a navigation destination's content block: invoke receives the animated scope,
 * back-stack entry, Composer and a changed value, rejects a null scope or entry, then renders a
 * route chosen by kind. Kind 0 shows the paddle spots route and every other value the ski resorts
 * route, each with fixed nulls and flags. The changed argument is never read, and the result is
 * always Unit.
 */
package app.ui.navigation;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.t_2;

import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsScreenKt;

import app.navigation.HistoryData;

import kotlin.Unit;

/**
 * Lambda wrapper used as the content block for a {@code composable(route) { ... }}
 * navigation entry. The {@link #kind} field selects which screen is shown.
 */
public final class NavComposableWrapper implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final Function0 topBarContent;
    public final Function0 contentSlot;
    public final Function0 bodyContent;

    /**
     * The field names do not fix the roles: kind 0 casts contentSlot to t_2 and bodyContent to
     * HistoryData, while other kinds swap these two.
     */
    public NavComposableWrapper(Function0 topBarContent,
                         Function0 contentSlot,
                         Function0 bodyContent, int kind) {
        this.kind = kind;
        this.topBarContent = topBarContent;
        this.contentSlot = contentSlot;
        this.bodyContent = bodyContent;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
                NavBackStackEntry it = (NavBackStackEntry) entry;
                Composer composerVal = (Composer) composer;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                // contentSlot must be both a t_2 and a Function0, since it is cast to t_2 and then
                // back to Function0 for the route call.
                t_2 nav = (t_2) contentSlot;
                HistoryData vm = (HistoryData) bodyContent;
                PaddleSpotsScreenKt.PaddleSpotsRoute(
                    topBarContent, (Function0) nav, vm, null, null, composerVal, 0, 24);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
                NavBackStackEntry it = (NavBackStackEntry) entry;
                Composer composerVal = (Composer) composer;
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                HistoryData vm = (HistoryData) contentSlot;
                // This cast still runs though nav goes unused, so a bodyContent that is not a t_2
                // throws ClassCastException here.
                t_2 nav = (t_2) bodyContent;
                // Same fixed nulls and zero flags as kind 0; the stage (nav) is not passed on, as
                // SkiResortsRoute takes a NavHostController, which the stage is not.
                SkiResortsScreenKt.SkiResortsRoute(
                    topBarContent, vm, null, null, null, composerVal, 0, 24);
                return Unit.INSTANCE;
            }
        }
    }
}
