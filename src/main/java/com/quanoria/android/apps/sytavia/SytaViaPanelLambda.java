package com.quanoria.android.apps.sytavia;

import activity.ActivityData;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import base.Unit2;
import app.sytavia.ui.BoatUI;
import com.quanoria.android.apps.datamap.offline.DownloadState;
import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import history.HistoryData;
import java.util.List;
import resort.SkiResortPlaceUI;

/**
 * Three-way dispatcher for portrait trip details, landscape trip details and the ski resorts
 * screen. Shared fields hold different types per case, so each constructor and its branch in
 * invoke() must agree on slot use.
 */
public final class SytaViaPanelLambda implements functions.BiValueCallback {
    public final int switchIndex;  // Selects which branch invoke() runs
    public final Object subject;
    public final boolean flag;
    public final Object extra;
    public final functions.ActionCallback actionE;
    public final functions.ActionCallback actionF;
    public final functions.ActionCallback actionG;
    public final functions.ActionCallback actionH;
    public final functions.ActionCallback actionI;
    public final base.Callback data;
    public final functions.ActionCallback extraK;
    public final functions.ActionCallback actionL;
    public final Object extraM;
    public final functions.ValueCallback valueN;
    public final functions.ValueCallback valueO;
    public final androidx.compose.ui.p_2 modifier;
    public final Object extraQ;
    public final Object extraR;
    public final int flags1;
    public final int flags2;

    // CONSTRUCTOR for Case 0
    public SytaViaPanelLambda(TripState tripState, boolean z10, BoatUI BoatUI, ViewSize ViewSize, functions.ActionCallback actionE, functions.ActionCallback actionF, functions.ActionCallback actionG, functions.ActionCallback actionH, functions.ActionCallback actionI, functions.ActionCallback actionL, HistoryData data, HistoryData extraK, functions.ActionCallback extraM, functions.ActionCallback extraR, functions.ValueCallback valueN, functions.ValueCallback valueO, androidx.compose.ui.p_2 p_2Var, int i10, int i11) {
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
        this.data = data;
        this.extraK = extraK;
        this.extraM = extraM;
        this.extraR = extraR;
        this.valueN = valueN;
        this.valueO = valueO;
        this.modifier = p_2Var;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    // CONSTRUCTOR for Case 1
    public SytaViaPanelLambda(TripState tripState, boolean z10, BoatUI BoatUI, functions.ActionCallback actionE, functions.ActionCallback actionF, functions.ActionCallback actionG, functions.ActionCallback actionH, functions.ActionCallback actionI, HistoryData data, HistoryData extraK, functions.ActionCallback actionL, functions.ActionCallback extraM, functions.ValueCallback valueN, functions.ValueCallback valueO, androidx.compose.ui.p_2 p_2Var, ViewSize ViewSize, functions.ActionCallback extraR, int i10, int i11) {
        this.switchIndex = 1;  // CASE 1
        this.subject = tripState;
        this.flag = z10;
        this.extra = BoatUI;
        this.actionE = actionE;
        this.actionF = actionF;
        this.actionG = actionG;
        this.actionH = actionH;
        this.actionI = actionI;
        this.data = data;
        this.extraK = extraK;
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
    public SytaViaPanelLambda(ActivityData activityData, String str, functions.ValueCallback valueCallback, functions.ActionCallback actionCallback, DownloadState DownloadState, SkiResortPlaceUI skiResortPlaceUI, boolean z10, List list, functions.ActionCallback actionCallback2, functions.ValueCallback valueCallback2, functions.ValueCallback valueCallback3, functions.ActionCallback actionCallback3, functions.ActionCallback actionCallback4, functions.ActionCallback actionCallback5, functions.ActionCallback actionCallback6, androidx.navigation.compose.t_2 t_2Var, androidx.compose.ui.p_2 p_2Var, int i10, int i11) {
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
        this.extraK = t_2Var;
        this.modifier = p_2Var;
        this.flags1 = i10;
        this.flags2 = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indices 0 and 1 are handled explicitly. Anything else, meaning only 2 from the
        // constructors, runs the ski resorts branch.
        switch (this.switchIndex) {
            case 0: {
                i_2 i_2Var = (i_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the first flags word is forced on before e0, the same as in every
                // branch. For example, 0 becomes 1.
                int iE0 = c_2.e0(this.flags1 | 1);
                int i10 = this.flags2;
                int iE02 = c_2.e0(i10);
                HistoryData historyData = (HistoryData) this.data;
                HistoryData historyData2 = (HistoryData) this.extraK;
                // These details composables take the two flag words first and the boolean last.
                // Reordering the arguments silently mismatches same-typed callbacks.
                TripScreenKt.PortraitTripDetails(
                        iE0,
                        iE02,
                        this.actionE,
                        this.actionF,
                        this.actionG,
                        this.actionH,
                        this.actionI,
                        this.actionL,
                        (functions.ActionCallback) this.extraM,
                        (functions.ActionCallback) this.extraR,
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
                // Always returns the shared Unit instance.
                return Unit2.INSTANCE;
            }
            case 1: {
                // LandscapeTripDetails case
                i_2 i_2Var = (i_2) obj;
                ((Integer) obj2).intValue();
                int iE0 = c_2.e0(this.flags1 | 1);
                int i11 = this.flags2;
                int iE02 = c_2.e0(i11);
                HistoryData historyData3 = (HistoryData) this.data;
                HistoryData historyData4 = (HistoryData) this.extraK;
                ViewSize ViewSize = (ViewSize) this.extraQ;
                functions.ActionCallback actionCallback = (functions.ActionCallback) this.extraR;
                // Argument order matches the portrait branch, so the two layouts receive identical
                // callback wiring.
                TripScreenKt.LandscapeTripDetails(
                        iE0,
                        iE02,
                        this.actionE,
                        this.actionF,
                        this.actionG,
                        this.actionH,
                        this.actionI,
                        this.actionL,
                        (functions.ActionCallback) this.extraM,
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
                return Unit2.INSTANCE;
            }
            default: {
                // SkiResortsScreen case
                i_2 i_2Var = (i_2) obj;
                ((Integer) obj2).intValue();
                int iE0 = c_2.e0(this.flags1 | 1);
                int i12 = this.flags2;
                int iE02 = c_2.e0(i12);
                androidx.navigation.compose.t_2 navHostController = (androidx.navigation.compose.t_2) this.extraK;
                androidx.compose.ui.p_2 modifier = this.modifier;
                // Here data is cast to ValueCallback and extraK to the nav controller, matching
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
                        (functions.ValueCallback) this.data,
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
                return Unit2.INSTANCE;
            }
        }
    }
}
