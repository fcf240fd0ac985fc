package com.quanoria.android.apps.sytavia;

import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import callbacks.ValueCallback;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import dialog.DialogHandler;
import trip.TripState;
import app.sytavia.ui.BoatUI;
import util.Unit2;

/**
 * Restart callback for SytaViaBoatMapContent. It carries all fourteen arguments and both flag
 * words.
 */
public final class TripScreenContent implements BiValueCallback {
    public final BoatUI tripData;
    public final boolean enabled;
    public final TripState tripState;
    public final ActionCallback onBack;
    public final ActionCallback onShare;
    public final androidx.navigation.compose.t_2 navController;
    public final ActionCallback onOpen;
    public final ActionCallback onClose;
    public final RouteNavigationCallback messageSender;
    public final ValueCallback messageTag;
    public final DialogHandler dialogHandler;
    public final ActionCallback onRetry;
    public final ValueCallback content;
    public final androidx.compose.ui.p_2 modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public TripScreenContent(final BoatUI tripData, final boolean enabled, final TripState tripState, final ActionCallback onBack, final ActionCallback onShare, final androidx.navigation.compose.t_2 navController, final ActionCallback onOpen, final ActionCallback onClose, final RouteNavigationCallback messageSender, final ValueCallback messageTag, final DialogHandler dialogHandler, final ActionCallback onRetry, final ValueCallback content, final androidx.compose.ui.p_2 modifier, final int changedFlags, final int changedFlags2) {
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
        // Two flag words are needed because the parameter count exceeds what a single int's bit
        // pairs can encode.
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Only the first word gets the force bit. The second is passed through e0 unchanged.
        final int flags = androidx.compose.runtime.c_2.e0(this.changedFlags | 0x1);
        final int flags2 = androidx.compose.runtime.c_2.e0(this.changedFlags2);
        final androidx.navigation.compose.t_2 navController = this.navController;
        final RouteNavigationCallback messageSender = this.messageSender;
        final DialogHandler dialogHandler = this.dialogHandler;
        final ValueCallback content = this.content;
        final androidx.compose.ui.p_2 modifier = this.modifier;
        final androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // The argument order must match the composable's signature exactly, since most parameters
        // share the same callback types.
        SytaViaBoatMapScreenKt.SytaViaBoatMapContent(tripData, enabled, tripState, onBack, onShare, navController, onOpen, onClose, messageSender, messageTag, dialogHandler, onRetry, content, modifier, composer, flags, flags2);
        return Unit2.INSTANCE;
    }
}
