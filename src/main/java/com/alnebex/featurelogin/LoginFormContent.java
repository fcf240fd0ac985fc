package com.alnebex.featurelogin;

import core.Unit2;

/**
 * Recomposition callback that re-invokes the login scaffold with every captured callback, the
 * modifier and the change and default flags.
 */
public final class LoginFormContent implements functions.BiValueCallback {
    public final LoginScreenMarker $editMode;
    public final functions.ActionCallback $onBack;
    public final functions.ActionCallback $onNavigateUp;
    public final functions.ActionCallback $onAddClick;
    public final functions.ActionCallback $onDeleteModal;
    public final functions.ValueCallback $onDisplayDeleteDialog;
    public final functions.ActionCallback $onDisplayWeightDialog;
    public final functions.ActionCallback $onEditWeight;
    public final functions.BiValueCallback $onGpsTagging;
    public final functions.BiValueCallback $onItemSelected;
    public final functions.ValueCallback $onDismissRequest;
    public final functions.ActionCallback $onKeepEditing;
    public final functions.ActionCallback $onStateChange;
    public final functions.ValueCallback $onClose;
    public final functions.ValueCallback $cameraSlot;
    public final functions.BiValueCallback $onDismissWeightDialog;
    public final functions.ActionCallback $onWeightChange;
    public final functions.ActionCallback $onHelpClick;
    public final functions.ActionCallback $onErrorDismiss;
    public final androidx.compose.ui.p_2 $modifier;
    public final int $$changed;
    public final int $defaultBits;

    public LoginFormContent(LoginScreenMarker editMode, functions.ActionCallback onBack,
            functions.ActionCallback onNavigateUp, functions.ActionCallback onAddClick,
            functions.ActionCallback onDeleteModal, functions.ValueCallback onDisplayDeleteDialog,
            functions.ActionCallback onDisplayWeightDialog, functions.ActionCallback onEditWeight,
            functions.BiValueCallback onGpsTagging, functions.BiValueCallback onItemSelected,
            functions.ValueCallback onDismissRequest, functions.ActionCallback onKeepEditing,
            functions.ActionCallback onStateChange, functions.ValueCallback onClose, functions.ValueCallback cameraSlot,
            functions.BiValueCallback onDismissWeightDialog, functions.ActionCallback onWeightChange,
            functions.ActionCallback onHelpClick, functions.ActionCallback onErrorDismiss,
            androidx.compose.ui.p_2 modifier, int changed, int defaultBits) {
        $editMode = editMode;
        $onBack = onBack;
        $onNavigateUp = onNavigateUp;
        $onAddClick = onAddClick;
        $onDeleteModal = onDeleteModal;
        $onDisplayDeleteDialog = onDisplayDeleteDialog;
        $onDisplayWeightDialog = onDisplayWeightDialog;
        $onEditWeight = onEditWeight;
        $onGpsTagging = onGpsTagging;
        $onItemSelected = onItemSelected;
        $onDismissRequest = onDismissRequest;
        $onKeepEditing = onKeepEditing;
        $onStateChange = onStateChange;
        $onClose = onClose;
        $cameraSlot = cameraSlot;
        $onDismissWeightDialog = onDismissWeightDialog;
        $onWeightChange = onWeightChange;
        $onHelpClick = onHelpClick;
        $onErrorDismiss = onErrorDismiss;
        $modifier = modifier;
        $$changed = changed;
        $defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the change flags to force recomposition; the default flags are
        // passed on unchanged in meaning.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int defaultsFlags = androidx.compose.runtime.c_2.e0(this.$defaultBits);
        LoginScreenMarker header = this.$editMode;
        functions.ActionCallback onBack = this.$onBack;
        // Local names do not match their fields; the scaffold receives fields purely by position.
        functions.ActionCallback onCancel = this.$onAddClick;
        functions.ActionCallback onDelete = this.$onDeleteModal;
        functions.ValueCallback onChange = this.$onDisplayDeleteDialog;
        functions.BiValueCallback content = this.$onDismissWeightDialog;
        functions.ActionCallback onConfirm = this.$onEditWeight;
        functions.BiValueCallback onLink = this.$onGpsTagging;
        functions.ActionCallback onHelp = this.$onHelpClick;
        androidx.compose.ui.p_2 modifier = this.$modifier;
        // The argument order must match the scaffold's parameter list exactly, because many
        // arguments share a type and a swap would still compile.
        LoginFieldsKt.LoginScaffold(header, onBack, this.$onNavigateUp, onCancel, onDelete, onChange,
                this.$onDisplayWeightDialog, onConfirm, onLink, this.$onItemSelected, this.$onDismissRequest,
                this.$onKeepEditing, this.$onStateChange, this.$onClose, this.$cameraSlot, content,
                this.$onWeightChange, onHelp, this.$onErrorDismiss, modifier, composer, changedFlags, defaultsFlags);
        return Unit2.INSTANCE;
    }
}
