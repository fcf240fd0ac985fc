/*
 * Keeps twelve call arguments plus two changed-flag words for either the activity details screen
 * or the trip screen content, and repeats that call when invoked. The two constructors write their
 * arguments into the same fields with different meanings. Each branch of invoke casts every field
 * back to the type its own constructor stored, so a field's name does not tell what it holds. Both
 * branches pass two flag words: the first with bit 1 set and the second unchanged, each passed
 * through c_2.e0.
 */
package com.quanoria.android.apps.activitydetails;

import app.callbacks.DispatchLambda;
import app.format.TemperatureFormatter;
import history.HistoryData;
import app.sytavia.ui.CadenceAndSpeedUI;
import app.sytavia.ui.GridAdvancedUI;
import app.sytavia.ui.GridBasicUI;
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import com.quanoria.android.apps.sytavia.TripMetricsKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the activity details screen (variant 0) or the trip screen content (variant 1). */
public final class TripDetailsScreenLambda implements Function2 {
    /**
     * The first changed-flags word; unlike $changed1, it gets its low bit set before it is passed
     * on.
     */
    public final int $changed;
    /**
     * The second changed-flags word, which the target composables take as their last parameter.
     */
    public final int $changed1;
    /**
     * Holds the first Function1 callback in variant 0 and the TripUIDisplayType in variant 1.
     */
    public final Object $displayType;
    /**
     * Holds the Function2 callback in variant 0 and the history data in variant 1.
     */
    public final Function $onBack;
    /**
     * Together with $onEvent1 and $onEvent2, holds the fourth and fifth Function1 callbacks and
     * the dispatch lambda in variant 0, or the third, fourth and fifth Function0 callbacks in
     * variant 1.
     */
    public final Function $onEvent;
    public final Function $onEvent1;
    public final Function $onEvent2;
    public final Function0 $onEvent3;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Holds the first Function0 in both variants, while $onEvent3 holds the second.
     */
    public final Function0 $onAction;
    /**
     * Holds the temperature formatter in variant 0 and the cadence-and-speed UI in variant 1.
     */
    public final Object $state;
    /**
     * Holds the DetailsState in variant 0 and the TripState in variant 1.
     */
    public final Object $trip;
    /**
     * Holds the second and third Function1 callbacks in variant 0, or the advanced and basic grid
     * UI in variant 1, together with $tripOptions.
     */
    public final Object $tripExtra;
    public final Object $tripOptions;
    /**
     * Set to 1 by the trip constructor and 0 by the details constructor; invoke treats any value
     * other than 0 as the trip call.
     */
    public final int variant;

    /**
     * For variant 1, actionCallback through actionCallback5 go to $onAction, $onEvent3, $onEvent,
     * $onEvent1 and $onEvent2 respectively, which is the order invoke reads them back in.
     */
    public TripDetailsScreenLambda(TripState tripState, CadenceAndSpeedUI cadenceAndSpeedUI, TripUIDisplayType tripUIDisplayType, GridAdvancedUI gridAdvancedUI, GridBasicUI gridBasicUI, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, Function0 actionCallback5, HistoryData historyData, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
        this.variant = 1;
        this.$trip = tripState;
        this.$state = cadenceAndSpeedUI;
        this.$displayType = tripUIDisplayType;
        this.$tripExtra = gridAdvancedUI;
        this.$tripOptions = gridBasicUI;
        this.$onAction = actionCallback;
        this.$onEvent3 = actionCallback2;
        this.$onEvent = actionCallback3;
        this.$onEvent1 = actionCallback4;
        this.$onEvent2 = actionCallback5;
        this.$onBack = historyData;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * For variant 0, the last two Function1 callbacks and the dispatch lambda fill the $onEvent
     * fields, while biValueCallback goes into $onBack.
     */
    public TripDetailsScreenLambda(DetailsState detailsState, TemperatureFormatter temperatureFormatter, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, kotlin.jvm.functions.Function1 valueCallback3, kotlin.jvm.functions.Function1 valueCallback4, kotlin.jvm.functions.Function1 valueCallback5, DispatchLambda dispatchLambda, Function0 actionCallback, Function2 biValueCallback, Function0 actionCallback2, androidx.compose.ui.Modifier modifier, int changed, int changed1) {
        this.variant = 0;
        this.$trip = detailsState;
        this.$state = temperatureFormatter;
        this.$displayType = valueCallback;
        this.$tripExtra = valueCallback2;
        this.$tripOptions = valueCallback3;
        this.$onEvent = valueCallback4;
        this.$onEvent1 = valueCallback5;
        this.$onEvent2 = dispatchLambda;
        this.$onAction = actionCallback;
        this.$onBack = biValueCallback;
        this.$onEvent3 = actionCallback2;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:
                // Only the first flag word has bit 1 ORed in; for example, a stored 0 becomes 1
                // before c_2.e0, while $changed1 is sent as it is.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.$changed | 1);
                int changedFlags1 = androidx.compose.runtime.c_2.e0(this.$changed1);
                ActivityDetailsComposablesKt.ActivityDetailsScreen((DetailsState) this.$trip, (TemperatureFormatter) this.$state, (kotlin.jvm.functions.Function1) this.$displayType, (kotlin.jvm.functions.Function1) this.$tripExtra, (kotlin.jvm.functions.Function1) this.$tripOptions, (kotlin.jvm.functions.Function1) this.$onEvent, (kotlin.jvm.functions.Function1) this.$onEvent1, (DispatchLambda) this.$onEvent2, this.$onAction, (Function2) this.$onBack, this.$onEvent3, this.$modifier, composable, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = androidx.compose.runtime.c_2.e0(this.$changed | 1);
                int changedFlags3 = androidx.compose.runtime.c_2.e0(this.$changed1);
                // The five Function0 callbacks come back out in constructor order, so
                // actionCallback is passed first and actionCallback5 last, followed by the history
                // data.
                TripMetricsKt.TripScreenContent((TripState) this.$trip, (CadenceAndSpeedUI) this.$state, (TripUIDisplayType) this.$displayType, (GridAdvancedUI) this.$tripExtra, (GridBasicUI) this.$tripOptions, this.$onAction, this.$onEvent3, (Function0) this.$onEvent, (Function0) this.$onEvent1, (Function0) this.$onEvent2, (HistoryData) this.$onBack, this.$modifier, composable, changedFlags2, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
