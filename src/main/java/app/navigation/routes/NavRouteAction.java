/*
 * Renders the screen for one navigation destination: routeIndex picks one of nine screen
 * composables, payload supplies that screen's extra argument, and content goes to every screen. It
 * is invoked as a four-argument function with the animated scope, back-stack entry, composer and
 * an Integer. It checks scope and entry for null, casts payload to the type the chosen screen
 * expects, composes the screen and returns Unit. Both constructors fill the same three fields and
 * differ only in parameter order and payload's declared type.
 */
package app.navigation.routes;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.HistoryData;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.t_2;

import com.quanoria.android.apps.activitydetailsmap.ActivityDetailsMapScreenKt;
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsScreen;
import com.quanoria.android.apps.activitydetailssegments.SegmentsScreensKt;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.savetrip.SaveTripScreenKt;
import com.quanoria.android.apps.settings.SettingsCallbackAdapter;
import com.quanoria.android.apps.settings.additionalsensors.AdditionalSensorsComposables;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import com.quanoria.android.barometer.talvaria.BoatLogsListScreenKt;
import com.quanoria.android.barometer.parkresorts.ParkResortsScreenKt;
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsScreenKt;
import com.alnebex.featurelogin.LoginScreenKt;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class NavRouteAction implements Function4 {
    /**
     * Passed to every screen. It is the first argument for routes 0, 2, 3, 4 and 5, and the second
     * for route 1 (after null) and for routes 6, 7 and the default route (after the payload).
     */
    public final Function0 content;
    /**
     * Its required type depends on routeIndex, and a payload of any other type makes invoke throw
     * ClassCastException before the screen is composed.
     */
    public final Object payload;
    /**
     * Values 0 to 7 select a specific screen; every other value, negative ones included, selects
     * the sensors screen in the default branch.
     */
    public final int routeIndex;

    public NavRouteAction(int i, Function0 content, Object payload) {
        this.routeIndex = i;
        this.payload = payload;
        this.content = content;
    }

    /**
     * Fills the same fields as the other constructor; here payload is declared as a Kotlin
     * Function, but each route still casts it to its own type.
     */
    public NavRouteAction(Function0 content, Function payload, int i) {
        this.routeIndex = i;
        this.content = content;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        final int index = routeIndex;
        final AnimatedContentScope scope = (AnimatedContentScope) firstArg;
        final NavBackStackEntry entry = (NavBackStackEntry) secondArg;
        final Composer composer = (Composer) thirdArg;
        final Integer flags = (Integer) fourthArg;

        switch (index) {
            case 0: {
                // Every screen below receives 0 as its changed flags.
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                // checkNotNullParameter throws before anything is composed if scope or entry is
                // null; the names given appear only in that error message.
                Intrinsics.checkNotNullParameter(entry, "it");

                // Routes 0 and 2 both take a t_2 payload but compose different screens.
                final t_2 action = (t_2) payload;

                ActivityDetailsMapScreenKt.MapDetailsRoute(
                        content,
                        action,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // The payload must be both a RouteNavigationCallback and a Function1, since it is
                // cast to each in turn.
                final RouteNavigationCallback callback = (RouteNavigationCallback) payload;

                BoatLogsListScreenKt.BoatLogsScreen(
                        null,
                        content,
                        (kotlin.jvm.functions.Function1) callback,
                        null,
                        composer,
                        0,
                        9
                );

                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                final t_2 action = (t_2) payload;

                SegmentDetailsScreen.renderRoute(
                        content,
                        action,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                final SettingsCallbackAdapter adapter = (SettingsCallbackAdapter) payload;

                SegmentsScreensKt.segmentsScreen(
                        content,
                        adapter,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // The route's second parameter is typed NavHostController and not used; the
                // screen-view callback (payload) has no place in it.
                ParkResortDetailsScreenKt.ParkResortDetailsRoute(
                        content,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // Takes the same RouteNavigationCallback type as route 1 but passes it straight
                // through without the Function1 cast.
                final RouteNavigationCallback callback = (RouteNavigationCallback) payload;

                ParkResortsScreenKt.ParkResortsRoute(
                        content,
                        callback,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // For routes 6 and 7 the payload comes first and content second, the reverse of
                // routes 0, 2, 3 and 5.
                final var action = (AccountRepository) payload;

                LoginScreenKt.LoginRoute(
                        action,
                        content,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }

            case 7: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                final var action = (PermissionsHandler) payload;

                SaveTripScreenKt.SaveTripRoute(
                        action,
                        content,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }

            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");

                // As in route 1 the payload is cast twice, so it must be a HistoryData that is
                // also a Function0.
                final var action = (HistoryData) payload;

                AdditionalSensorsComposables.SensorsRoute(
                        (Function0) action,
                        content,
                        null,
                        null,
                        composer,
                        0,
                        12
                );

                return Unit.INSTANCE;
            }
        }

    }
}
