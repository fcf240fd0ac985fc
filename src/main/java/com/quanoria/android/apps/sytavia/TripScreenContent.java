/*
 * Replays a call to SytaViaBoatMapScreenKt.SytaViaBoatMapContent as a function given a composer
 * and an ignored second argument, then returns Unit. The constructor stores each value as given,
 * and invoke forwards them in the same positional order, followed by the composer and the two flag
 * words. Only the first flag word gets bit 0 set before both words pass through c_2.e0. A change
 * to SytaViaBoatMapContent's parameter list has to be mirrored in the fields, the constructor and
 * the call below.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import kotlin.jvm.functions.Function0;
import trip.TripState;
import app.sytavia.ui.BoatUI;
import kotlin.Unit;

/**
 * Restart callback for SytaViaBoatMapContent. It carries all fourteen arguments and both flag
 * words.
 */
public final class TripScreenContent implements Function2<Object, Object, Object> {
    public final BoatUI tripData;
    public final boolean enabled;
    public final TripState tripState;
    public final Function0 onBack;
    public final Function0 onShare;
    public final androidx.navigation.compose.t_2 navController;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final RouteNavigationCallback messageSender;
    public final Function1 messageTag;
    public final Function0 dialogHandler;
    public final Function0 onRetry;
    public final Function1 content;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Gets bit 0 ORed in before forwarding.
     */
    public final int changedFlags;
    /**
     * Forwarded without bit 0; the second word covers the parameters that do not fit in the first.
     */
    public final int changedFlags2;

    /**
     * Six parameters share the type Function0, so swapping any two of them still compiles but
     * wires the wrong callback; the order must match SytaViaBoatMapContent's.
     */
    public TripScreenContent(final BoatUI tripData, final boolean enabled, final TripState tripState, final Function0 onBack, final Function0 onShare, final androidx.navigation.compose.t_2 navController, final Function0 onOpen, final Function0 onClose, final RouteNavigationCallback messageSender, final Function1 messageTag, final Function0 dialogHandler, final Function0 onRetry, final Function1 content, final androidx.compose.ui.Modifier modifier, final int changedFlags, final int changedFlags2) {
        this.tripData = tripData;
        this.enabled = enabled;
        this.tripState = tripState;
        this.onBack = onBack;
        this.onShare = onShare;
        this.navController = navController;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.messageSender = messageSender;
        this.messageTag = messageTag;
        this.dialogHandler = dialogHandler;
        this.onRetry = onRetry;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final int flags = androidx.compose.runtime.c_2.e0(this.changedFlags | 0x1);
        // Unlike the first word, no bit is added here before c_2.e0.
        final int flags2 = androidx.compose.runtime.c_2.e0(this.changedFlags2);
        final androidx.navigation.compose.t_2 navController = this.navController;
        final RouteNavigationCallback messageSender = this.messageSender;
        final Function0 dialogHandler = this.dialogHandler;
        final Function1 content = this.content;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Passes the fields positionally; this order is the only link between each stored value
        // and the parameter it fills.
        SytaViaBoatMapScreenKt.SytaViaBoatMapContent(tripData, enabled, tripState, onBack, onShare, navController, onOpen, onClose, messageSender, messageTag, dialogHandler, onRetry, content, modifier, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
