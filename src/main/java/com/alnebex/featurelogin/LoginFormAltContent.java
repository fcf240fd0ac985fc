package com.alnebex.featurelogin;

import core.Unit2;

/**
 * Recomposition callback that re-invokes the login content with every captured callback, the
 * modifier and the change and default flags.
 */
public final class LoginFormAltContent implements functions.BiValueCallback {
    public final LoginScreenMarker $authState;
    public final functions.ActionCallback $cameraSlot;
    public final functions.ActionCallback $actionsSlot;
    public final functions.ActionCallback $onFilterChange;
    public final functions.ValueCallback $onItemSelected;
    public final functions.ActionCallback $onStateChange;
    public final functions.ActionCallback $onDisplayWeightDialog;
    public final functions.BiValueCallback $onEditWeight;
    public final functions.BiValueCallback $onDurationChange;
    public final functions.ValueCallback $onSegmentTap;
    public final functions.ActionCallback $fabInsets;
    public final functions.ActionCallback $onSetSyncingVisible;
    public final functions.ValueCallback $filterListProvider;
    public final functions.ValueCallback $onRemoveFilter;
    public final functions.BiValueCallback $onDismissRequest;
    public final functions.ActionCallback $onFab;
    public final functions.ActionCallback $onHelpClick;
    public final functions.ActionCallback $onCloseClick;
    public final androidx.compose.ui.p_2 $modifier;
    public final int $$changed;
    public final int $$default;

    public LoginFormAltContent(LoginScreenMarker authState, functions.ActionCallback cameraSlot,
            functions.ActionCallback actionsSlot, functions.ActionCallback onFilterChange,
            functions.ValueCallback onItemSelected, functions.ActionCallback onStateChange,
            functions.ActionCallback onDisplayWeightDialog, functions.BiValueCallback onEditWeight,
            functions.BiValueCallback onDurationChange, functions.ValueCallback onSegmentTap,
            functions.ActionCallback fabInsets, functions.ActionCallback onSetSyncingVisible,
            functions.ValueCallback filterListProvider, functions.ValueCallback onRemoveFilter,
            functions.BiValueCallback onDismissRequest, functions.ActionCallback onFab,
            functions.ActionCallback onHelpClick, functions.ActionCallback onCloseClick,
            androidx.compose.ui.p_2 modifier, int changed, int defaults) {
        $authState = authState;
        $cameraSlot = cameraSlot;
        $actionsSlot = actionsSlot;
        $onFilterChange = onFilterChange;
        $onItemSelected = onItemSelected;
        $onStateChange = onStateChange;
        $onDisplayWeightDialog = onDisplayWeightDialog;
        $onEditWeight = onEditWeight;
        $onDurationChange = onDurationChange;
        $onSegmentTap = onSegmentTap;
        $fabInsets = fabInsets;
        $onSetSyncingVisible = onSetSyncingVisible;
        $filterListProvider = filterListProvider;
        $onRemoveFilter = onRemoveFilter;
        $onDismissRequest = onDismissRequest;
        $onFab = onFab;
        $onHelpClick = onHelpClick;
        $onCloseClick = onCloseClick;
        $modifier = modifier;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the change flags to force recomposition, while the default flags are
        // forwarded as stored.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int defaultsFlags = androidx.compose.runtime.c_2.e0(this.$$default);
        LoginScreenMarker leadingIcon = this.$authState;
        // Local names do not match their fields, so check the call's parameter positions rather
        // than these names.
        functions.ActionCallback onBack = this.$cameraSlot;
        functions.ActionCallback onCancel = this.$onFilterChange;
        functions.ValueCallback onDelete = this.$onItemSelected;
        functions.ActionCallback onChange = this.$onStateChange;
        functions.BiValueCallback onConfirm = this.$onDismissRequest;
        functions.ActionCallback onLink = this.$onFab;
        functions.ActionCallback onHelp = this.$onHelpClick;
        androidx.compose.ui.p_2 modifier = this.$modifier;
        // Arguments go by position and many share a type, so a reorder would still compile yet
        // wire the wrong callbacks.
        LoginFieldsKt.LoginContent(leadingIcon, onBack, this.$actionsSlot, onCancel, onDelete, onChange,
                this.$onDisplayWeightDialog, this.$onEditWeight, this.$onDurationChange, this.$onSegmentTap,
                this.$fabInsets, this.$onSetSyncingVisible, this.$filterListProvider, this.$onRemoveFilter, onConfirm,
                onLink, onHelp, this.$onCloseClick, modifier, composer, changedFlags, defaultsFlags);
        return Unit2.INSTANCE;
    }
}
