/*
 * Packs the arguments of one of two composable calls into a single Function2, which is invoked
 * later with a Composer and an Integer. Each constructor records switchIndex as 0 or 1 and spreads
 * its arguments over shared fields. invoke switches on that index, casts the fields back and calls
 * TripScreenKt.TripContent for 0 or SytaViaScreenKt.SytaViaScreen otherwise. A field can hold a
 * different kind of value in each case, so its declared type says little about its content. Both
 * branches derive their two trailing ints from flags1 and flags2 through c_2.e0 and return
 * Unit.INSTANCE.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.sytavia.ui.BoatUI;
import com.quanoria.android.apps.corelocation.PermissionsHandler;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import history.HistoryData;

public final class SytaViaContentLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int switchIndex;  // Selects which branch invoke() runs
    /**
     * subject holds the TripState in case 0 and the RouteNavigationCallback in case 1; extra holds
     * the BoatUI or the SequentialAction respectively.
     */
    public final Object subject;
    public final Object extra;
    public final kotlin.jvm.functions.Function0 actionB;
    public final kotlin.jvm.functions.Function0 actionE;
    public final kotlin.jvm.functions.Function0 actionF;
    public final kotlin.jvm.functions.Function0 extraN;
    public final kotlin.jvm.functions.Function0 extraO;
    public final kotlin.jvm.functions.Function0 actionP;
    public final HistoryData historyC;
    public final HistoryData historyD;
    /**
     * extraQ is a Function0 in case 0 and the PermissionsHandler in case 1; extraR is a Function0
     * in case 0 and the SytaViaViewModel in case 1.
     */
    public final Object extraQ;
    public final Object extraR;
    public final kotlin.jvm.functions.Function1 valueG;
    public final kotlin.jvm.functions.Function1 valueH;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The flags are stored raw; invoke transforms them on every call rather than at construction.
     */
    public final int flags1;
    public final int flags2;

    /**
     * Case 0 constructor: fields take the arguments in parameter order, so invoke passes them to
     * TripContent in that same order.
     */
    public SytaViaContentLambda2(TripState tripState, BoatUI boatUI, kotlin.jvm.functions.Function0 actionB, kotlin.jvm.functions.Function0 actionE, kotlin.jvm.functions.Function0 actionF, kotlin.jvm.functions.Function0 extraN, kotlin.jvm.functions.Function0 extraO, kotlin.jvm.functions.Function0 actionP, HistoryData historyC, HistoryData historyD, kotlin.jvm.functions.Function0 extraQ, kotlin.jvm.functions.Function0 extraR, kotlin.jvm.functions.Function1 valueG, kotlin.jvm.functions.Function1 valueH, androidx.compose.ui.Modifier p_2Var, int i10, int i11) {
        this.switchIndex = 0;  // CASE 0
        this.subject = tripState;
        this.extra = boatUI;
        this.actionB = actionB;
        this.actionE = actionE;
        this.actionF = actionF;
        this.extraN = extraN;
        this.extraO = extraO;
        this.actionP = actionP;
        this.historyC = historyC;
        this.historyD = historyD;
        this.extraQ = extraQ;
        this.extraR = extraR;
        this.valueG = valueG;
        this.valueH = valueH;
        this.modifier = p_2Var;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    // CONSTRUCTOR for Case 1
    public SytaViaContentLambda2(com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback routeNavigationCallback, com.quanoria.android.apps.uitrip.SequentialAction sequentialAction, HistoryData historyData, androidx.navigation.compose.t_2 t_2Var, kotlin.jvm.functions.Function0 actionCallback, HistoryData historyData2, HistoryData historyData3, kotlin.jvm.functions.Function0 actionCallback2, kotlin.jvm.functions.Function0 actionCallback3, kotlin.jvm.functions.Function1 valueCallback, HistoryData historyData4, kotlin.jvm.functions.Function1 valueCallback2, PermissionsHandler permissionsHandler, androidx.compose.ui.Modifier p_2Var, SytaViaViewModel SytaViaViewModel, int i10, int i11) {
        // Arguments are not stored in parameter order, for example the first HistoryData goes to
        // extraN and the view model to extraR. The default branch of invoke reverses exactly this
        // placement, so a change on one side needs the matching change on the other.
        this.switchIndex = 1;  // CASE 1
        this.subject = routeNavigationCallback;
        this.extra = sequentialAction;
        this.extraN = historyData;
        this.extraO = t_2Var;
        this.actionB = actionCallback;
        this.historyC = historyData2;
        this.historyD = historyData3;
        this.actionE = actionCallback2;
        this.actionF = actionCallback3;
        this.valueG = valueCallback;
        this.actionP = historyData4;
        this.valueH = valueCallback2;
        this.extraQ = permissionsHandler;
        this.modifier = p_2Var;
        this.extraR = SytaViaViewModel;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set switchIndex, to 0 or 1, so the default branch is the case
        // 1 path.
        switch (this.switchIndex) {
            case 0: {
                // obj is the Composer. obj2 is unboxed only as a type check and its value is
                // discarded, so a non-Integer second argument throws.
                Composer i_2Var = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of flags1 is forced on before c_2.e0: flags1 = 6 becomes 7, and flags1 = 7
                // stays 7. flags2 goes through c_2.e0 unchanged.
                int iE0 = c_2.e0(this.flags1 | 1);
                int i10 = this.flags2;
                int iE02 = c_2.e0(i10);
                HistoryData historyData = this.historyC;
                // The Composer is inserted between the modifier and the two derived ints, and the
                // Function0 casts match what the case 0 constructor stored in extraQ and extraR.
                TripScreenKt.TripContent(
                        (TripState) this.subject,
                        (BoatUI) this.extra,
                        this.actionB,
                        this.actionE,
                        this.actionF,
                        this.extraN,
                        this.extraO,
                        this.actionP,
                        historyData,
                        this.historyD,
                        (kotlin.jvm.functions.Function0) this.extraQ,
                        (kotlin.jvm.functions.Function0) this.extraR,
                        this.valueG,
                        this.valueH,
                        this.modifier,
                        i_2Var,
                        iE0,
                        iE02
                );
                // Function2 needs an Object result, so the branch returns Unit.INSTANCE; any
                // result of TripContent goes unused.
                return Unit.INSTANCE;
            }
            default: {
                Composer i_2Var = (Composer) obj;
                ((Integer) obj2).intValue();
                int iE0 = c_2.e0(this.flags1 | 1);
                int i11 = this.flags2;
                int iE02 = c_2.e0(i11);
                // Each cast undoes the case 1 constructor's placement, for example extraN and
                // actionP are read back as HistoryData. A value of another type in one of these
                // fields fails here with ClassCastException.
                com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback routeNavigationCallback = (com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback) this.subject;
                com.quanoria.android.apps.uitrip.SequentialAction sequentialAction = (com.quanoria.android.apps.uitrip.SequentialAction) this.extra;
                HistoryData historyData2 = (HistoryData) this.extraN;
                androidx.navigation.compose.t_2 t_2Var = (androidx.navigation.compose.t_2) this.extraO;
                HistoryData historyData3 = this.historyC;
                HistoryData historyData4 = this.historyD;
                HistoryData historyData5 = (HistoryData) this.actionP;
                androidx.compose.ui.Modifier p_2Var = this.modifier;
                SytaViaViewModel sytaViaViewModel = (SytaViaViewModel) this.extraR;
                kotlin.jvm.functions.Function1 valueCallback = this.valueH;
                // SytaViaScreen receives the values in the case 1 constructor's parameter order,
                // followed by the Composer and the two derived ints.
                SytaViaScreenKt.SytaViaScreen(
                        routeNavigationCallback,
                        sequentialAction,
                        historyData2,
                        t_2Var,
                        this.actionB,
                        historyData3,
                        historyData4,
                        this.actionE,
                        this.actionF,
                        this.valueG,
                        historyData5,
                        valueCallback,
                        (PermissionsHandler) this.extraQ,
                        p_2Var,
                        sytaViaViewModel,
                        i_2Var,
                        iE0,
                        iE02
                );
                return Unit.INSTANCE;
            }
        }
    }
}
