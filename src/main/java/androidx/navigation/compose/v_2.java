/*
 * Restart lambda that stores the arguments of one of four composable calls and passes them on when
 * invoked. Each constructor fixes the kind a (0 to 3) and spreads its arguments over the shared
 * fields b through n. invoke casts those fields back in the order that kind needs. Kind 0 calls
 * q_2.d, kind 1 a route composable, kind 2 a scaffold composable and kind 3
 * ObjectInstanceStrategy.content. The two ints c and d go into every call.
 */
package androidx.navigation.compose;

import account.ObjectInstanceStrategy;
import app.talvaria.ui.TalvaRiaUI;
import callbacks.ErrorState;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.sytavia.SytaViaScreenKt;
import com.quanoria.android.apps.sytavia.SytaViaViewModel;
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository;
import com.quanoria.android.apps.uitrip.SequentialAction;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;
import kotlin.Function;
import kotlin.Unit;
import app.navigation.HistoryData;

public final class v_2
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable invoke restarts
    public final int a;
    /**
     * Fields e through n hold different types per kind. For example, g is a String in kind 0, a
     * HistoryData in kind 1, a Function0 in kind 2 and an AccountRepository in kind 3, so any
     * reader must check a before casting.
     */
    public final Object e;
    public final Object f;
    public final androidx.compose.ui.Modifier b;
    public final Object g;
    public final Object h;
    /**
     * In kind 1 the Function-typed fields i to l also receive HistoryData and
     * RouteNavigationCallback values, which compiles only if those types implement
     * kotlin.Function.
     */
    public final Function i;
    public final Function j;
    public final Function k;
    public final Function l;
    public final Object m;
    public final Object n;
    public final int c;
    public final int d;

    /**
     * Kind 0 layout: e ErrorState, f and g strings, h Alignment, i through n six Function1 values,
     * and b the modifier.
     */
    public v_2(ErrorState repository, String label, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, String tag, kotlin.jvm.functions.Function1 contentA, kotlin.jvm.functions.Function1 contentB, kotlin.jvm.functions.Function1 contentC, kotlin.jvm.functions.Function1 contentD, kotlin.jvm.functions.Function1 contentE, kotlin.jvm.functions.Function1 contentF, int changedFlags, int changedFlagsAux) {
        this.a = 0;
        this.e = repository;
        this.f = label;
        this.b = modifier;
        this.h = alignment;
        this.g = tag;
        this.i = contentA;
        this.j = contentB;
        this.k = contentC;
        this.l = contentD;
        this.m = contentE;
        this.n = contentF;
        this.c = changedFlags;
        this.d = changedFlagsAux;
    }

    /**
     * Kind 1 layout: e and k callbacks, f SequentialAction, g, i, j and l HistoryData, h the t_2
     * action, m PermissionsHandler, n the view model, and b the modifier.
     */
    public v_2(RouteNavigationCallback preferenceManager, SequentialAction sequentialAction, HistoryData historyData, t_2 routeNavigationAction, HistoryData historyData2, HistoryData historyData3, RouteNavigationCallback routeNavigationCallback, HistoryData historyData4, PermissionsHandler permissionsHandler, androidx.compose.ui.Modifier modifier, SytaViaViewModel sytaViaViewModel, int changedFlags, int changedFlagsAux) {
        this.a = 1;
        this.e = preferenceManager;
        this.f = sequentialAction;
        this.g = historyData;
        this.h = routeNavigationAction;
        this.i = historyData2;
        this.j = historyData3;
        this.k = routeNavigationCallback;
        this.l = historyData4;
        this.m = permissionsHandler;
        this.b = modifier;
        this.n = sytaViaViewModel;
        this.c = changedFlags;
        this.d = changedFlagsAux;
    }

    /**
     * Kind 2 layout: despite the parameter names label, tag and alignment, f holds a Function2 and
     * g and h hold Function0 values; i, j, k, l, m and n hold Function1 values.
     */
    public v_2(TalvaRiaUI talvaRiaUI, kotlin.jvm.functions.Function1 contentA, kotlin.jvm.functions.Function1 contentB, kotlin.jvm.functions.Function1 contentC, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function1 contentD, kotlin.jvm.functions.Function1 contentE, kotlin.jvm.functions.Function0 tag, kotlin.jvm.functions.Function0 alignment, kotlin.jvm.functions.Function1 contentF, androidx.compose.ui.Modifier modifier, int changedFlags, int changedFlagsAux) {
        this.a = 2;
        this.e = talvaRiaUI;
        this.i = contentA;
        this.j = contentB;
        this.k = contentC;
        this.f = label;
        this.l = contentD;
        this.m = contentE;
        this.g = tag;
        this.h = alignment;
        this.n = contentF;
        this.b = modifier;
        this.c = changedFlags;
        this.d = changedFlagsAux;
    }

    /**
     * Kind 3 layout: g AccountRepository, h PermissionsHandler, e ErrorState, i Function2, j
     * through n Function0 values, and f the String label.
     */
    public v_2(AccountRepository accountRepository, PermissionsHandler permissionsHandler, ErrorState errorState, kotlin.jvm.functions.Function2 contentA, kotlin.jvm.functions.Function0 contentB, kotlin.jvm.functions.Function0 contentC, kotlin.jvm.functions.Function0 contentD, kotlin.jvm.functions.Function0 contentE, kotlin.jvm.functions.Function0 contentF, androidx.compose.ui.Modifier modifier, String label, int changedFlags, int changedFlagsAux) {
        this.a = 3;
        this.g = accountRepository;
        this.h = permissionsHandler;
        this.e = errorState;
        this.i = contentA;
        this.j = contentB;
        this.k = contentC;
        this.l = contentD;
        this.m = contentE;
        this.n = contentF;
        this.b = modifier;
        this.f = label;
        this.c = changedFlags;
        this.d = changedFlagsAux;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        switch (kind) {
            // Kind 3 and any a outside 0 to 2 end here; a is final and the four constructors set
            // only 0 to 3, so in practice this branch serves kind 3.
            default: {
                // Every branch forces on only the lowest bit of c before e0 and passes d to e0
                // unchanged; for example, c = 4 and d = 0 give e0(5) and e0(0).
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.c | 1);
                int updatedFlagsAux = androidx.compose.runtime.c_2.e0(this.d);
                androidx.compose.ui.Modifier modifier = this.b;
                String label = (String)this.f;
                ObjectInstanceStrategy.content((AccountRepository)this.g, (PermissionsHandler)this.h, (ErrorState)this.e, (kotlin.jvm.functions.Function2)this.i, (kotlin.jvm.functions.Function0)this.j, (kotlin.jvm.functions.Function0)this.k, (kotlin.jvm.functions.Function0)this.l, (kotlin.jvm.functions.Function0)this.m, (kotlin.jvm.functions.Function0)this.n, modifier, label, composer, updatedFlags, updatedFlagsAux);
                return Unit.INSTANCE;
            }
            case 1: {
                // The casts below must match the kind 1 constructor's field order. A mismatch
                // makes a cast throw ClassCastException, or, among the same-typed HistoryData
                // fields, quietly passes the wrong value.
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.c | 1);
                int updatedFlagsAux = androidx.compose.runtime.c_2.e0(this.d);
                RouteNavigationCallback owner = (RouteNavigationCallback)this.e;
                SequentialAction sequentialAction = (SequentialAction)this.f;
                HistoryData historyData = (HistoryData)this.g;
                t_2 routeNavigationAction = (t_2)this.h;
                HistoryData historyData2 = (HistoryData)this.i;
                HistoryData historyData3 = (HistoryData)this.j;
                RouteNavigationCallback routeNavigationCallback = (RouteNavigationCallback)this.k;
                HistoryData historyData4 = (HistoryData)this.l;
                androidx.compose.ui.Modifier modifier = this.b;
                SytaViaViewModel sytaViaViewModel = (SytaViaViewModel)this.n;
                SytaViaScreenKt.SytaViaRoute(owner, sequentialAction, historyData, routeNavigationAction, historyData2, historyData3, routeNavigationCallback, historyData4, (PermissionsHandler)this.m, modifier, sytaViaViewModel, composer, updatedFlags, updatedFlagsAux);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.c | 1);
                int updatedFlagsAux = androidx.compose.runtime.c_2.e0(this.d);
                kotlin.jvm.functions.Function1 contentF = (kotlin.jvm.functions.Function1)this.n;
                androidx.compose.ui.Modifier modifier = this.b;
                // These Function casts reuse fields that hold other types in kinds 0, 1 and 3;
                // they are valid only because a is 2 here.
                TalvaRiaScreenKt.TalvaRiaScaffold((TalvaRiaUI)this.e, (kotlin.jvm.functions.Function1)this.i, (kotlin.jvm.functions.Function1)this.j, (kotlin.jvm.functions.Function1)this.k, (kotlin.jvm.functions.Function2)this.f, (kotlin.jvm.functions.Function1)this.l, (kotlin.jvm.functions.Function1)this.m, (kotlin.jvm.functions.Function0)this.g, (kotlin.jvm.functions.Function0)this.h, contentF, modifier, composer, updatedFlags, updatedFlagsAux);
                return Unit.INSTANCE;
            }
            // Kind 0 has no body in the switch and drops through to the q_2.d call after it.
            case 0: 
        }
        int updatedFlags = androidx.compose.runtime.c_2.e0(this.c | 1);
        int updatedFlagsAux = androidx.compose.runtime.c_2.e0(this.d);
        kotlin.jvm.functions.Function1 contentE = (kotlin.jvm.functions.Function1)this.m;
        kotlin.jvm.functions.Function1 contentF = (kotlin.jvm.functions.Function1)this.n;
        // h is cast to Alignment and g to String, matching the kind 0 constructor, which stores
        // alignment in h and tag in g.
        q_2.d((ErrorState)this.e, (String)this.f, this.b, (androidx.compose.ui.Alignment)this.h, (String)this.g, (kotlin.jvm.functions.Function1)this.i, (kotlin.jvm.functions.Function1)this.j, (kotlin.jvm.functions.Function1)this.k, (kotlin.jvm.functions.Function1)this.l, contentE, contentF, composer, updatedFlags, updatedFlagsAux);
        return Unit.INSTANCE;
    }
}
