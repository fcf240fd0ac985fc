/*
 * Holds the arguments of one of ten screen-level composables and replays that composable when
 * Compose calls invoke with a Composer and a flags Integer. Each constructor fixes the variant and
 * fills the same six fields, whose real types differ per variant. invoke switches on the variant,
 * casts the fields back to what that composable takes, and passes changed with bit 0 forced on.
 * The variant picks both the callee and the argument order, so a constructor and the branch it
 * selects must agree on types. If they don't, invoke throws ClassCastException.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.ActivityDetailsUI;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.navigation.compose.t_2;
import com.quanoria.android.apps.offlinemaps.OfflineMapMarker;
import com.quanoria.android.apps.offlinemaps.OfflineMapsScreenKt;
import com.quanoria.android.apps.sytavia.SytaViaScreenKt;
import com.quanoria.android.apps.savetrip.SaveTripScreenKt;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.apps.skiresorts.SkiResortsViewModel;
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus;
import com.quanoria.android.barometer.datasource.TcpConnectionDialogsKt;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsScreenKt;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsViewModel;
import com.quanoria.android.barometer.parkresorts.details.ParkResortDetailsScreenKt;
import com.alnebex.featurelogin.AuthScreensKt;
import com.alnebex.featurelogin.model.RegisterFormState;
import history.HistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import parks.ParkInfo;
import preview.ActivityPreviewState;
import app.sytavia.ui.SytaViaUI;

/**
 * Compose treats this object as a (Composer, Integer) -> Unit lambda, which is why invoke takes
 * two Objects and returns Unit.INSTANCE.
 */
public final class ActivityDetailsComposable implements Function2 {
    // Selects which composable this shared lambda class re-invokes.
    public final int variant;
    /**
     * Passed as a Function0 argument in every branch, though at a different position for each
     * callee.
     */
    public final Function0 action;
    /**
     * The first value handed to the callee in most branches. Its type depends on the variant, for
     * example ActivityDetailsUI for 0, ParkInfo for 8 and RegisterFormState for the default
     * branch.
     */
    public final Object model;
    /**
     * Branches read this as a Function0, a Function1, a String, a HistoryData or a t_2, depending
     * on the variant.
     */
    public final Object extra;
    /**
     * Branches 0 to 8 cast this to Modifier. The default branch casts it to Function0 instead, so
     * its RegisterScreen call takes no Modifier at all.
     */
    public final Object modifierOrAction;
    /**
     * Branches read this as a Function0, Function1, Function2, String, ViewModel subclass or t_2,
     * according to the variant.
     */
    public final Object handler;
    /**
     * Base value for the callee's final int argument. Every branch sets bit 0 on a copy before the
     * call and leaves this field unchanged.
     */
    public final int changed;

    /**
     * General constructor that takes model and extra as Function0 and handler as a ViewModel.
     * Whichever branch the variant selects casts these back, so they must match that branch's
     * types or invoke fails.
     */
    public ActivityDetailsComposable(Function0 action, Function0 model, Function0 extra, Modifier modifier, ViewModel handler, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.model = model;
        this.extra = extra;
        this.modifierOrAction = modifier;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case is self-contained: it casts the composer, checks the flags, rebuilds the int
        // argument and returns Unit.INSTANCE.
        switch (variant) {
            case 0:
                {
                    // The Composer is only forwarded to the callee. This lambda does no skipping
                    // checks of its own.
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    // For example, changed 0 gives 0 | 1 = 1 and changed 6 gives 7 before the
                    // helper call. The incoming flagsArg value itself is discarded.
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    ActivityDetailsUI model = (ActivityDetailsUI) this.model;
                    Function0 extra = (Function0) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // The callee takes model, action, handler, extra, modifier, which is not the
                    // order the fields are declared in. Keep this order if the signature changes.
                    ActivityDetailsKt.ActivityDetailsContent(model, this.action, (Function2) this.handler, extra, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    Function0 extra = (Function0) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // The marker comes first, then the handler as Function1, then the two
                    // Function0 values.
                    OfflineMapsScreenKt.OfflineMapItem((OfflineMapMarker) this.model,
                            (Function1) this.handler, this.action, extra, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    Function0 handler = (Function0) this.handler;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // Here extra is the first Function0 and handler the second. Swapping them
                    // would swap the two callbacks.
                    SytaViaScreenKt.SytaViaContent((SytaViaUI) this.model, this.action, (Function0) this.extra, handler, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    Function0 action = this.action;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // In this branch extra holds a String, not a callback.
                    SaveTripScreenKt.SaveTripContent((ActivityPreviewState) this.model, (String) this.extra, (Function1) this.handler, action, modifier,
                            composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    HistoryData model = (HistoryData) this.model;
                    t_2 extra = (t_2) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    SkiResortsViewModel handler = (SkiResortsViewModel) this.handler;
                    // The action comes first here, and handler must be a SkiResortsViewModel.
                    SkiResortsScreenKt.SkiResortsContent(this.action, model, extra, modifier, handler, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    Function0 extra = (Function0) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // Both model and handler are Strings in this branch. model goes first and
                    // handler second.
                    TcpConnectionDialogsKt.TcpMessageDialog((String) this.model, (String) this.handler, this.action, extra, modifier, composer,
                            updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    Function0 extra = (Function0) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // handler is a Function2 here, and model must be a TcpConnectionStatus.
                    TcpConnectionDialogsKt.TcpConnectionDialog((TcpConnectionStatus) this.model, (Function2) this.handler,
                            this.action, extra, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    t_2 model = (t_2) this.model;
                    HistoryData extra = (HistoryData) this.extra;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    PaddleSpotsViewModel handler = (PaddleSpotsViewModel) this.handler;
                    // Same argument order as variant 4, but model and extra swap roles: model is
                    // the t_2 and extra the HistoryData.
                    PaddleSpotsScreenKt.PaddleSpotsContent(this.action, model, extra, modifier, handler, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    t_2 handler = (t_2) this.handler;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    // extra is a Function1 here, and handler holds the t_2 value.
                    ParkResortDetailsScreenKt.ParkResortDetailsContent((ParkInfo) this.model, (Function1) this.extra, this.action,
                            handler, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Reached by variant 9 from the RegisterFormState constructor, and by any other value
            // outside 0 to 8.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    RegisterFormState model = (RegisterFormState) this.model;
                    // In this branch the Modifier slot carries a third Function0.
                    Function0 extraAction = (Function0) this.modifierOrAction;
                    Function2 handler = (Function2) this.handler;
                    // RegisterScreen takes model, action, extra, extraAction, handler, with no
                    // Modifier.
                    AuthScreensKt.RegisterScreen(model, this.action, (Function0) this.extra, extraAction, handler, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes variant 0, whose branch calls ActivityDetailsContent with these typed values.
     */
    public ActivityDetailsComposable(ActivityDetailsUI model, Function0 action, Function2 handler, Function0 extra, Modifier modifier, int changed) {
        variant = 0;
        this.model = model;
        this.action = action;
        this.handler = handler;
        this.extra = extra;
        this.modifierOrAction = modifier;
        this.changed = changed;
    }

    /**
     * Fixes variant 2, whose branch calls SytaViaContent.
     */
    public ActivityDetailsComposable(SytaViaUI model, Function0 action, Function0 extra, Function0 handler, Modifier modifier, int changed) {
        variant = 2;
        this.model = model;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
        this.modifierOrAction = modifier;
        this.changed = changed;
    }

    /**
     * Fixes variant 8, whose branch calls ParkResortDetailsContent.
     */
    public ActivityDetailsComposable(ParkInfo model, Function1 extra, Function0 action, t_2 handler, Modifier modifier, int changed) {
        variant = 8;
        this.model = model;
        this.extra = extra;
        this.action = action;
        this.handler = handler;
        this.modifierOrAction = modifier;
        this.changed = changed;
    }

    /**
     * Fixes variant 9, which lands in the default branch. extraAction is stored in
     * modifierOrAction, which that branch reads as a Function0.
     */
    public ActivityDetailsComposable(RegisterFormState model, Function0 action, Function0 extra, Function0 extraAction, Function2 handler, int changed) {
        variant = 9;
        this.model = model;
        this.action = action;
        this.extra = extra;
        this.modifierOrAction = extraAction;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Fixes variant 3, where extra carries a String for SaveTripContent.
     */
    public ActivityDetailsComposable(ActivityPreviewState model, String extra, Function1 handler, Function0 action, Modifier modifier, int changed) {
        variant = 3;
        this.model = model;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.modifierOrAction = modifier;
        this.changed = changed;
    }

    /**
     * Untyped model and handler let this one constructor serve branches such as 1, 5 and 6, which
     * take (model, handler, action, extra, modifier). The caller's variant picks which one.
     */
    public ActivityDetailsComposable(Object model, Object handler, Function0 action, Function0 extra, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.model = model;
        this.handler = handler;
        this.action = action;
        this.extra = extra;
        this.modifierOrAction = modifier;
        this.changed = changed;
    }
}
