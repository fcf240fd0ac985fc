/*
 * Captures all the arguments of one LoginFieldsKt.LoginScaffold call so that the call can be run
 * again with a new composer. The constructor stores twenty values without checks, and invoke is
 * the only reader. Invoke rebuilds the changed and defaults flags from the stored bits, then
 * passes every captured value to LoginScaffold in constructor order, followed by the composer and
 * both flags.
 */
package com.alnebex.featurelogin;

import kotlin.Unit;

public final class LoginFormContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The fields from $editMode through $modifier mirror the parameter list of LoginScaffold
     * position by position. Their names do not always match the role of the parameter that
     * receives them.
     */
    public final LoginScreenMarker $editMode;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onNavigateUp;
    public final kotlin.jvm.functions.Function0 $onAddClick;
    public final kotlin.jvm.functions.Function0 $onDeleteModal;
    public final kotlin.jvm.functions.Function1 $onDisplayDeleteDialog;
    public final kotlin.jvm.functions.Function0 $onDisplayWeightDialog;
    public final kotlin.jvm.functions.Function0 $onEditWeight;
    public final kotlin.jvm.functions.Function2 $onGpsTagging;
    public final kotlin.jvm.functions.Function2 $onItemSelected;
    public final kotlin.jvm.functions.Function1 $onDismissRequest;
    public final kotlin.jvm.functions.Function0 $onKeepEditing;
    public final kotlin.jvm.functions.Function0 $onStateChange;
    public final kotlin.jvm.functions.Function1 $onClose;
    public final kotlin.jvm.functions.Function1 $cameraSlot;
    public final kotlin.jvm.functions.Function2 $onDismissWeightDialog;
    public final kotlin.jvm.functions.Function0 $onWeightChange;
    public final kotlin.jvm.functions.Function0 $onHelpClick;
    public final kotlin.jvm.functions.Function0 $onErrorDismiss;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * This is the changed bitmask from the original call. Invoke sets its lowest bit before
     * passing it to e0.
     */
    public final int $$changed;
    /**
     * This is the defaults bitmask from the original call. It is forwarded through e0 with no bits
     * added.
     */
    public final int $defaultBits;

    /**
     * Stores each argument as given, so a null callback or modifier is kept and handed to
     * LoginScaffold on every invoke.
     */
    public LoginFormContent(LoginScreenMarker editMode, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onNavigateUp, kotlin.jvm.functions.Function0 onAddClick,
            kotlin.jvm.functions.Function0 onDeleteModal, kotlin.jvm.functions.Function1 onDisplayDeleteDialog,
            kotlin.jvm.functions.Function0 onDisplayWeightDialog, kotlin.jvm.functions.Function0 onEditWeight,
            kotlin.jvm.functions.Function2 onGpsTagging, kotlin.jvm.functions.Function2 onItemSelected,
            kotlin.jvm.functions.Function1 onDismissRequest, kotlin.jvm.functions.Function0 onKeepEditing,
            kotlin.jvm.functions.Function0 onStateChange, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function1 cameraSlot,
            kotlin.jvm.functions.Function2 onDismissWeightDialog, kotlin.jvm.functions.Function0 onWeightChange,
            kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function0 onErrorDismiss,
            androidx.compose.ui.Modifier modifier, int changed, int defaultBits) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // With $$changed 6, e0 receives 6 | 1 = 7. With $$changed 7, the result is still 7,
        // because the lowest bit is already set.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int defaultsFlags = androidx.compose.runtime.c_2.e0(this.$defaultBits);
        // The locals rename fields without reordering them. For example, content holds
        // $onDismissWeightDialog, onConfirm holds $onEditWeight and onLink holds $onGpsTagging.
        LoginScreenMarker header = this.$editMode;
        kotlin.jvm.functions.Function0 onBack = this.$onBack;
        kotlin.jvm.functions.Function0 onCancel = this.$onAddClick;
        kotlin.jvm.functions.Function0 onDelete = this.$onDeleteModal;
        kotlin.jvm.functions.Function1 onChange = this.$onDisplayDeleteDialog;
        kotlin.jvm.functions.Function2 content = this.$onDismissWeightDialog;
        kotlin.jvm.functions.Function0 onConfirm = this.$onEditWeight;
        kotlin.jvm.functions.Function2 onLink = this.$onGpsTagging;
        kotlin.jvm.functions.Function0 onHelp = this.$onHelpClick;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        // The argument order must stay in step with the constructor. $cameraSlot, for instance,
        // goes in the fifteenth slot, just before content. Moving a field in one place but not the
        // other shifts every later callback into a different LoginScaffold parameter.
        LoginFieldsKt.LoginScaffold(header, onBack, this.$onNavigateUp, onCancel, onDelete, onChange,
                this.$onDisplayWeightDialog, onConfirm, onLink, this.$onItemSelected, this.$onDismissRequest,
                this.$onKeepEditing, this.$onStateChange, this.$onClose, this.$cameraSlot, content,
                this.$onWeightChange, onHelp, this.$onErrorDismiss, modifier, composer, changedFlags, defaultsFlags);
        return Unit.INSTANCE;
    }
}
