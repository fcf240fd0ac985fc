/*
 * Bridges five screens (activities content, activities screen, activity details, TalvaRia and
 * paddle spots) to the Compose content shape of a function taking a Composer and an Integer. Each
 * constructor fixes the variant and fills the same fields with what its screen needs, so a field
 * such as state, formatter or extra holds different types per variant. invoke checks the Integer
 * argument, sets the lowest change-flag bit, casts the fields back to the types that constructor
 * accepted and calls the screen composable. Each constructor's assignments must match the casts in
 * its variant's branch.
 */
package com.quanoria.android.apps.activities;

import model.ActivityFilterState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.talvaria.ui.TalvaRiaUI;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import com.quanoria.android.apps.activitydetails.ActivityDetailsScreenKt;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsHandler;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsScreenKt;
import ui.activity.ActivityDetailsUI;
import app.callbacks.DispatchLambda;
import app.format.TemperatureFormatter;
import java.util.ArrayList;
import kotlin.Function;
import paddle.PaddleSpotsUi;
import spotsettings.SpotsSettings;

public final class ScreenRenderer implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * The screen UI model: an ArrayList of items in variant 0, ActivitiesScreenState in 1,
     * ActivityDetailsUI in 2, TalvaRiaUI in 3 and PaddleSpotsUi in 4.
     */
    public final Object state;
    /**
     * A TemperatureFormatter in every variant except 3, where it holds a Function1 callback.
     */
    public final Object formatter;
    public final Function0 onAction;
    /**
     * A Function0 in variants 0 to 2, a Function1 in variant 3 and the SpotsSettings argument in
     * variant 4.
     */
    public final Function onSecondAction;
    /**
     * An ActivityFilterState in variants 0 and 1, a Function0 in 2, a Function1 in 3 and the
     * core-model Unit in 4.
     */
    public final Object extra;
    public final Function onSelect;
    /**
     * A Function2 event callback in variants 0 to 3 and the navigation argument in variant 4.
     */
    public final Function onEvent;
    public final Function1 onChange;
    /**
     * A Function1 in variants 0, 1 and 3, a Function0 in variant 2 and a PaddleSpotsHandler in
     * variant 4.
     */
    public final Object handler;
    public final Modifier modifier;
    public final int changed;

    /**
     * Variant 2 constructor for the activity details screen. The onChange slot is narrowed to
     * DispatchLambda, which invoke casts back before calling.
     */
    public ScreenRenderer(ActivityDetailsUI state, TemperatureFormatter formatter, Function0 onAction, Function0 onSecondAction, Function0 extra, Function0 onSelect, Function2 onEvent, DispatchLambda onChange, Function0 handler, Modifier modifier, int changed) {
        this.variant = 2;
        this.state = state;
        this.formatter = formatter;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.extra = extra;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.handler = handler;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting bit 0 turns changed 4 into 5 before e0 receives it.
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                ArrayList items = (ArrayList) this.state;
                Function0 secondAction = (Function0) this.onSecondAction;
                Modifier modifier = this.modifier;
                // Variant 0 passes onChange before onEvent, whereas variant 1 below passes onEvent
                // first. Each call's order must stay in line with its composable's parameters.
                ActivitiesScreenKt.ActivitiesContent(items, (ActivityFilterState) this.extra, (TemperatureFormatter) this.formatter, (Function1) this.onSelect, this.onChange, (Function2) this.onEvent, (Function1) this.handler, this.onAction, secondAction, modifier, composer, flags);
                // Written as kotlin.Unit because the imported Unit names the tracker core-model
                // type that variant 4 passes as extra.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                Function0 secondAction = (Function0) this.onSecondAction;
                Modifier modifier = this.modifier;
                ActivitiesScreenKt.ActivitiesScreen((ActivitiesScreenState) this.state, (ActivityFilterState) this.extra, (TemperatureFormatter) this.formatter, (Function1) this.onSelect, (Function2) this.onEvent, this.onChange, (Function1) this.handler, this.onAction, secondAction, modifier,
                        composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                ActivityDetailsUI activityDetailsUI = (ActivityDetailsUI) this.state;
                DispatchLambda dispatchLambda = (DispatchLambda) this.onChange;
                Function0 handler = (Function0) this.handler;
                Modifier modifier = this.modifier;
                ActivityDetailsScreenKt.ActivityDetailsScreen(activityDetailsUI, (TemperatureFormatter) this.formatter, this.onAction, (Function0) this.onSecondAction, (Function0) this.extra,
                        (Function0) this.onSelect, (Function2) this.onEvent, dispatchLambda, handler, modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                Function1 secondCallback = (Function1) this.onSecondAction;
                Modifier modifier = this.modifier;
                // TalvaRia takes its callbacks in the order onSelect, onChange, handler, onEvent,
                // extra, formatter, onAction, onSecondAction, so the formatter and extra slots
                // carry Function1 values here.
                TalvaRiaScreenKt.TalvaRiaScreen((TalvaRiaUI) this.state, (Function1) this.onSelect, this.onChange, (Function1) this.handler,
                        (Function2) this.onEvent, (Function1) this.extra, (Function1) this.formatter, this.onAction, secondCallback, modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
            // Only the paddle spots constructor sets variant 4, the sole value that reaches this
            // branch.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                androidx.navigation.compose.t_2 navigation = (androidx.navigation.compose.t_2) this.onEvent;
                SpotsSettings spotsSettings = (SpotsSettings) this.onSecondAction;
                Modifier modifier = this.modifier;
                PaddleSpotsScreenKt.PaddleSpotsScreen((PaddleSpotsUi) this.state, (TemperatureFormatter) this.formatter, (Unit) this.extra,
                        (PaddleSpotsHandler) this.handler, (Function1) this.onSelect, this.onChange, this.onAction, navigation, spotsSettings, modifier, composer, flags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 3 constructor. Its argument order follows the TalvaRia call in invoke, not the field
     * declaration order.
     */
    public ScreenRenderer(TalvaRiaUI state, Function1 onSelect, Function1 onChange, Function1 handler, Function2 onEvent, Function1 extra, Function1 formatter, Function0 onAction, Function1 onSecondAction,
            Modifier modifier, int changed) {
        this.variant = 3;
        this.state = state;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.handler = handler;
        this.onEvent = onEvent;
        this.extra = extra;
        this.formatter = formatter;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 1 constructor: onEvent comes before onChange in the arguments, the reverse of the
     * variant 0 constructor below.
     */
    public ScreenRenderer(ActivitiesScreenState state, ActivityFilterState extra, TemperatureFormatter formatter, Function1 onSelect, Function2 onEvent, Function1 onChange, Function1 handler, Function0 onAction, Function0 onSecondAction,
            Modifier modifier, int changed) {
        this.variant = 1;
        this.state = state;
        this.extra = extra;
        this.formatter = formatter;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.handler = handler;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 0 constructor, taking the raw item list instead of a screen state; onChange comes
     * before onEvent.
     */
    public ScreenRenderer(ArrayList state, ActivityFilterState extra, TemperatureFormatter formatter, Function1 onSelect, Function1 onChange, Function2 onEvent, Function1 handler, Function0 onAction, Function0 onSecondAction,
            Modifier modifier, int changed) {
        this.variant = 0;
        this.state = state;
        this.extra = extra;
        this.formatter = formatter;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onEvent = onEvent;
        this.handler = handler;
        this.onAction = onAction;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Variant 4 constructor. Navigation is stored in onEvent and SpotsSettings in onSecondAction,
     * slots that the other variants use for callbacks.
     */
    public ScreenRenderer(PaddleSpotsUi state, TemperatureFormatter formatter, Unit extra, PaddleSpotsHandler handler, Function1 onSelect, Function1 onChange,
            Function0 onAction, androidx.navigation.compose.t_2 onEvent, SpotsSettings onSecondAction, Modifier modifier, int changed) {
        this.variant = 4;
        this.state = state;
        this.formatter = formatter;
        this.extra = extra;
        this.handler = handler;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onSecondAction = onSecondAction;
        this.modifier = modifier;
        this.changed = changed;
    }
}
