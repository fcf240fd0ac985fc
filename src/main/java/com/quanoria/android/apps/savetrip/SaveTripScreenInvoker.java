/*
 * Captures every argument of the save-trip scaffold so Compose can call it again later with just a
 * Composer. The constructor copies the values into final fields. invoke casts its first argument
 * to Composer and forwards all the captured values to SaveTripScaffold, so repeated calls redraw
 * with the same inputs.
 */
package com.quanoria.android.apps.savetrip;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.quanoria.android.apps.corelocation.PermissionsHandler;

import preview.ActivityPreviewState;

import kotlin.Unit;

/**
 * Two-argument callback that renders the save-trip scaffold with the captured arguments.
 */
public final class SaveTripScreenInvoker implements Function2<java.lang.Object, java.lang.Object, java.lang.Object> {
    /**
     * Passed straight to the scaffold as its first argument and read nowhere else in this class.
     */
    public final PermissionsHandler locationProvider;

    public final boolean isEditable;

    public final boolean isEnabled;

    public final ActivityPreviewState contentState;

    public final Function1 onTitleChanged;

    public final Function1 onNoteChanged;

    public final Function1 onTagChanged;

    public final Function1 onPhotoChanged;

    public final Function0 onBack;

    /**
     * The modifier to be applied to the save-trip screen content.
     */
    public final Modifier modifier;

    /**
     * Changed-flags bitmask forwarded to the composable.
     */
    public final int changedFlags;

    /**
     * Parameter order matches the order in which invoke passes the values to SaveTripScaffold.
     * Keep the two in step when either changes.
     */
    public SaveTripScreenInvoker(final PermissionsHandler locationProvider, final boolean isEditable, final boolean isEnabled, final ActivityPreviewState contentState, final Function1 onTitleChanged, final Function1 onNoteChanged, final Function1 onTagChanged, final Function1 onPhotoChanged, final Function0 onBack, final Modifier modifier, final int changedFlags) {
        super();
        this.locationProvider = locationProvider;
        this.isEditable = isEditable;
        this.isEnabled = isEnabled;
        this.contentState = contentState;
        this.onTitleChanged = onTitleChanged;
        this.onNoteChanged = onNoteChanged;
        this.onTagChanged = onTagChanged;
        this.onPhotoChanged = onPhotoChanged;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException. The call
     * always returns Unit.
     */
    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        // changedFlags | 1 forces the lowest bit on before the value goes through e0. For example,
        // 6 becomes 7, while 7 stays 7.
        SaveTripScreenKt.SaveTripScaffold(this.locationProvider, this.isEditable, this.isEnabled, this.contentState, this.onTitleChanged, this.onNoteChanged, this.onTagChanged, this.onPhotoChanged, this.onBack, this.modifier, composer, androidx.compose.runtime.c_2.e0(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
