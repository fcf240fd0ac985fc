package com.quanoria.android.apps.savetrip;

import androidx.compose.ui.p_2;

import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import callbacks.ValueCallback;

import com.quanoria.android.apps.corelocation.PermissionsHandler;

import preview.ActivityPreviewState;

import unit.Unit2;

/**
 * Two-argument callback that renders the save-trip scaffold with the captured arguments.
 */
public final class SaveTripScreenInvoker implements BiValueCallback {
    public final PermissionsHandler locationProvider;

    public final boolean isEditable;

    public final boolean isEnabled;

    public final ActivityPreviewState contentState;

    public final ValueCallback onTitleChanged;

    public final ValueCallback onNoteChanged;

    public final ValueCallback onTagChanged;

    public final ValueCallback onPhotoChanged;

    public final ActionCallback onBack;

    /**
     * The modifier to be applied to the save-trip screen content.
     */
    public final p_2 modifier;

    /**
     * Changed-flags bitmask forwarded to the composable.
     */
    public final int changedFlags;

    /**
     * Captures every argument of the scaffold call so it can be rerun later with a new composer.
     */
    public SaveTripScreenInvoker(final PermissionsHandler locationProvider, final boolean isEditable, final boolean isEnabled, final ActivityPreviewState contentState, final ValueCallback onTitleChanged, final ValueCallback onNoteChanged, final ValueCallback onTagChanged, final ValueCallback onPhotoChanged, final ActionCallback onBack, final p_2 modifier, final int changedFlags) {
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

    @java.lang.Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2)o;
        // The changed flags are ORed with 1 and passed through e0 before reaching the composable.
        // The composer is the first invoke argument, and the second argument is ignored.
        SaveTripScreenKt.SaveTripScaffold(this.locationProvider, this.isEditable, this.isEnabled, this.contentState, this.onTitleChanged, this.onNoteChanged, this.onTagChanged, this.onPhotoChanged, this.onBack, this.modifier, composer, androidx.compose.runtime.c_2.e0(changedFlags | 1));
        return Unit2.INSTANCE;
    }
}
