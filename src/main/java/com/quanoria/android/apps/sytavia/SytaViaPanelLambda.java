/*
 * Captures the arguments of one of three composable screens in a single Function2, which is run
 * later with a Composer and an Integer. The constructors set switchIndex to 0, 1 or 2 and spread
 * their arguments over shared fields. invoke then calls TripScreenKt.PortraitTripDetails,
 * TripScreenKt.LandscapeTripDetails or SkiResortsScreenKt.SkiResortsScreen. Cases 0 and 1 keep
 * their two HistoryData arguments inside suppliers, while case 2 uses data for a Function1 and
 * extraK for a supplier of the t_2 value. Every branch derives its trailing ints from flags1 and
 * flags2 through c_2.e0.
 */
package com.quanoria.android.apps.sytavia;

import activity.ActivityData;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.sytavia.ui.BoatUI;
import com.quanoria.android.apps.datamap.offline.DownloadState;
import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import history.HistoryData;
import java.util.List;
import resort.SkiResortPlaceUI;

public final class SytaViaPanelLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int switchIndex;  // Selects which branch invoke() runs
    /**
     * TripState in cases 0 and 1, ActivityData in case 2.
     */
    public final Object subject;
    /**
     * Passed last to both trip-details calls and seventh to SkiResortsScreen.
     */
    public final boolean flag;
    /**
     * BoatUI in cases 0 and 1, a String in case 2.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function0 actionE;
    public final kotlin.jvm.functions.Function0 actionF;
    public final kotlin.jvm.functions.Function0 actionG;
    public final kotlin.jvm.functions.Function0 actionH;
    public final kotlin.jvm.functions.Function0 actionI;
    /**
     * Typed as kotlin.Function so it can hold either a Function0 supplier of HistoryData (cases 0
     * and 1) or a Function1 callback (case 2); each branch casts it to the matching kind.
     */
    public final kotlin.Function data;
    /**
     * Every constructor stores a supplier here: of the second HistoryData in cases 0 and 1, and of
     * the t_2 value in case 2.
     */
    public final kotlin.jvm.functions.Function0 extraK;
    public final kotlin.jvm.functions.Function0 actionL;
    /**
     * A Function0 in cases 0 and 1, the SkiResortPlaceUI in case 2.
     */
    public final Object extraM;
    public final kotlin.jvm.functions.Function1 valueN;
    public final kotlin.jvm.functions.Function1 valueO;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * extraQ holds the ViewSize in cases 0 and 1 and the DownloadState in case 2; extraR holds a
     * Function0 in cases 0 and 1 and the List in case 2.
     */
    public final Object extraQ;
    public final Object extraR;
    public final int flags1;
    public final int flags2;

    // CONSTRUCTOR for Case 0
    public SytaViaPanelLambda(TripState tripState, boolean z10, BoatUI BoatUI, ViewSize ViewSize, kotlin.jvm.functions.Function0 actionE, kotlin.jvm.functions.Function0 actionF, kotlin.jvm.functions.Function0 actionG, kotlin.jvm.functions.Function0 actionH, kotlin.jvm.functions.Function0 actionI, kotlin.jvm.functions.Function0 actionL, HistoryData data, HistoryData extraK, kotlin.jvm.functions.Function0 extraM, kotlin.jvm.functions.Function0 extraR, kotlin.jvm.functions.Function1 valueN, kotlin.jvm.functions.Function1 valueO, androidx.compose.ui.Modifier p_2Var, int i10, int i11) {
        this.switchIndex = 0;  // CASE 0
        this.subject = tripState;
        this.flag = z10;
        this.extra = BoatUI;
        this.extraQ = ViewSize;
        this.actionE = actionE;
        this.actionF = actionF;
        this.actionG = actionG;
        this.actionH = actionH;
        this.actionI = actionI;
        this.actionL = actionL;
        // The HistoryData is wrapped in a lambda because data is typed as a function; invoke calls
        // the lambda to get the same reference back.
        this.data = (kotlin.jvm.functions.Function0) () -> data;
        this.extraK = () -> extraK;
        this.extraM = extraM;
        this.extraR = extraR;
        this.valueN = valueN;
        this.valueO = valueO;
        this.modifier = p_2Var;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    // CONSTRUCTOR for Case 1
    public SytaViaPanelLambda(TripState tripState, boolean z10, BoatUI BoatUI, kotlin.jvm.functions.Function0 actionE, kotlin.jvm.functions.Function0 actionF, kotlin.jvm.functions.Function0 actionG, kotlin.jvm.functions.Function0 actionH, kotlin.jvm.functions.Function0 actionI, HistoryData data, HistoryData extraK, kotlin.jvm.functions.Function0 actionL, kotlin.jvm.functions.Function0 extraM, kotlin.jvm.functions.Function1 valueN, kotlin.jvm.functions.Function1 valueO, androidx.compose.ui.Modifier p_2Var, ViewSize ViewSize, kotlin.jvm.functions.Function0 extraR, int i10, int i11) {
        this.switchIndex = 1;  // CASE 1
        this.subject = tripState;
        this.flag = z10;
        this.extra = BoatUI;
        this.actionE = actionE;
        this.actionF = actionF;
        this.actionG = actionG;
        this.actionH = actionH;
        this.actionI = actionI;
        this.data = (kotlin.jvm.functions.Function0) () -> data;
        this.extraK = () -> extraK;
        this.actionL = actionL;
        this.extraM = extraM;
        this.valueN = valueN;
        this.valueO = valueO;
        this.modifier = p_2Var;
        this.extraQ = ViewSize;
        this.extraR = extraR;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    // CONSTRUCTOR for Case 2
    public SytaViaPanelLambda(ActivityData activityData, String str, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 actionCallback, DownloadState DownloadState, SkiResortPlaceUI skiResortPlaceUI, boolean z10, List list, kotlin.jvm.functions.Function0 actionCallback2, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function1 valueCallback3, kotlin.jvm.functions.Function0 actionCallback3, kotlin.jvm.functions.Function0 actionCallback4, kotlin.jvm.functions.Function0 actionCallback5, kotlin.jvm.functions.Function0 actionCallback6, androidx.navigation.compose.t_2 t_2Var, androidx.compose.ui.Modifier p_2Var, int i10, int i11) {
        // Reuses the shared fields for the arguments of SkiResortsScreen: valueCallback3 goes into
        // data as is, and the t_2 value goes into an extraK supplier.
        this.switchIndex = 2;  // CASE 2
        this.subject = activityData;
        this.extra = str;
        this.valueN = valueCallback;
        this.actionE = actionCallback;
        this.extraQ = DownloadState;
        this.extraM = skiResortPlaceUI;
        this.flag = z10;
        this.extraR = list;
        this.actionF = actionCallback2;
        this.valueO = valueCallback2;
        this.data = valueCallback3;
        this.actionG = actionCallback3;
        this.actionH = actionCallback4;
        this.actionI = actionCallback5;
        this.actionL = actionCallback6;
        this.extraK = () -> t_2Var;
        this.modifier = p_2Var;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0, 1 and 2 are ever assigned, so default serves case 2, and instances of cases 0
        // and 1 always find HistoryData suppliers in data and extraK.
        switch (this.switchIndex) {
            case 0: {
                // obj must be the Composer. obj2 is unboxed only for its type check, so a
                // non-Integer second argument throws.
                Composer i_2Var = (Composer) obj;
                ((Integer) obj2).intValue();
                // flags1 = 0 becomes 1 before c_2.e0, so bit 0 is set whatever was passed; flags2
                // goes through c_2.e0 unchanged.
                int iE0 = c_2.e0(this.flags1 | 1);
                int i10 = this.flags2;
                int iE02 = c_2.e0(i10);
                // Invoking the suppliers yields the HistoryData objects captured at construction.
                HistoryData historyData = (HistoryData) ((kotlin.jvm.functions.Function0) this.data).invoke();
                HistoryData historyData2 = (HistoryData) this.extraK.invoke();
                // The derived ints come first, the Composer sits in the middle and the flag comes
                // last, so this order differs from the constructor's.
                TripScreenKt.PortraitTripDetails(
                        iE0,
                        iE02,
                        this.actionE,
                        this.actionF,
                        this.actionG,
                        this.actionH,
                        this.actionI,
                        this.actionL,
                        (kotlin.jvm.functions.Function0) this.extraM,
                        (kotlin.jvm.functions.Function0) this.extraR,
                        this.valueN,
                        this.valueO,
                        (BoatUI) this.extra,
                        i_2Var,
                        this.modifier,
                        (ViewSize) this.extraQ,
                        (TripState) this.subject,
                        historyData,
                        historyData2,
                        this.flag
                );
                return Unit.INSTANCE;
            }
            case 1: {
                // LandscapeTripDetails case
                Composer i_2Var = (Composer) obj;
                ((Integer) obj2).intValue();
                int iE0 = c_2.e0(this.flags1 | 1);
                int i11 = this.flags2;
                int iE02 = c_2.e0(i11);
                HistoryData historyData3 = (HistoryData) ((kotlin.jvm.functions.Function0) this.data).invoke();
                HistoryData historyData4 = (HistoryData) this.extraK.invoke();
                ViewSize ViewSize = (ViewSize) this.extraQ;
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) this.extraR;
                // The arguments match the case 0 call position for position; only the target
                // function differs.
                TripScreenKt.LandscapeTripDetails(
                        iE0,
                        iE02,
                        this.actionE,
                        this.actionF,
                        this.actionG,
                        this.actionH,
                        this.actionI,
                        this.actionL,
                        (kotlin.jvm.functions.Function0) this.extraM,
                        actionCallback,
                        this.valueN,
                        this.valueO,
                        (BoatUI) this.extra,
                        i_2Var,
                        this.modifier,
                        ViewSize,
                        (TripState) this.subject,
                        historyData3,
                        historyData4,
                        this.flag
                );
                return Unit.INSTANCE;
            }
            default: {
                // SkiResortsScreen case
                Composer i_2Var = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the other branches, bit 0 of flags1 is set before c_2.e0, so 4 becomes 5.
                int iE0 = c_2.e0(this.flags1 | 1);
                int i12 = this.flags2;
                int iE02 = c_2.e0(i12);
                // extraK is unwrapped the same way as the HistoryData suppliers and yields the t_2
                // value stored by the case 2 constructor.
                androidx.navigation.compose.t_2 navHostController = (androidx.navigation.compose.t_2) this.extraK.invoke();
                androidx.compose.ui.Modifier modifier = this.modifier;
                // Here data is cast to ValueCallback and extraK supplies the nav controller, matching
                // the case 2 constructor only.
                SkiResortsScreenKt.SkiResortsScreen(
                        (ActivityData) this.subject,
                        (String) this.extra,
                        this.valueN,
                        this.actionE,
                        (DownloadState) this.extraQ,
                        (SkiResortPlaceUI) this.extraM,
                        this.flag,
                        (List) this.extraR,
                        this.actionF,
                        this.valueO,
                        (kotlin.jvm.functions.Function1) this.data,
                        this.actionG,
                        this.actionH,
                        this.actionI,
                        this.actionL,
                        navHostController,
                        modifier,
                        i_2Var,
                        iE0,
                        iE02
                );
                // Every branch returns Unit.INSTANCE, so invoke gives its callers no value.
                return Unit.INSTANCE;
            }
        }
    }
}
