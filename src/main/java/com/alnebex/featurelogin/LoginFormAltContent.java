/*
 * Captures all the arguments of one LoginFieldsKt.LoginContent call so that the call can be run
 * again with a new composer. The constructor only stores values, and invoke is the single reader.
 * Invoke derives fresh changed and defaults flags from the stored bits, then forwards every
 * captured value to LoginContent, followed by the composer and both flags.
 */
package com.alnebex.featurelogin;

import kotlin.Unit;

public final class LoginFormAltContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The captured values, from $authState through $modifier, are kept in the same order in which
     * LoginContent receives them. Invoke never reorders them, so this declaration order doubles as
     * the call's argument order.
     */
    public final LoginScreenMarker $authState;
    public final kotlin.jvm.functions.Function0 $cameraSlot;
    public final kotlin.jvm.functions.Function0 $actionsSlot;
    public final kotlin.jvm.functions.Function0 $onFilterChange;
    public final kotlin.jvm.functions.Function1 $onItemSelected;
    public final kotlin.jvm.functions.Function0 $onStateChange;
    public final kotlin.jvm.functions.Function0 $onDisplayWeightDialog;
    public final kotlin.jvm.functions.Function2 $onEditWeight;
    public final kotlin.jvm.functions.Function2 $onDurationChange;
    public final kotlin.jvm.functions.Function1 $onSegmentTap;
    public final kotlin.jvm.functions.Function0 $fabInsets;
    public final kotlin.jvm.functions.Function0 $onSetSyncingVisible;
    public final kotlin.jvm.functions.Function1 $filterListProvider;
    public final kotlin.jvm.functions.Function1 $onRemoveFilter;
    public final kotlin.jvm.functions.Function2 $onDismissRequest;
    public final kotlin.jvm.functions.Function0 $onFab;
    public final kotlin.jvm.functions.Function0 $onHelpClick;
    public final kotlin.jvm.functions.Function0 $onCloseClick;
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * This is the changed bitmask from the original call. Invoke sets its lowest bit before
     * passing it on.
     */
    public final int $$changed;
    /**
     * This is the defaults bitmask from the original call. It is passed through e0 without any
     * bits added, so it can differ from the changed flags even when both stored values are equal.
     */
    public final int $$default;

    /**
     * Stores each argument as given, with no null checks, so whatever arrives here, including
     * null, reaches LoginContent unchanged on every invoke.
     */
    public LoginFormAltContent(LoginScreenMarker authState, kotlin.jvm.functions.Function0 cameraSlot,
            kotlin.jvm.functions.Function0 actionsSlot, kotlin.jvm.functions.Function0 onFilterChange,
            kotlin.jvm.functions.Function1 onItemSelected, kotlin.jvm.functions.Function0 onStateChange,
            kotlin.jvm.functions.Function0 onDisplayWeightDialog, kotlin.jvm.functions.Function2 onEditWeight,
            kotlin.jvm.functions.Function2 onDurationChange, kotlin.jvm.functions.Function1 onSegmentTap,
            kotlin.jvm.functions.Function0 fabInsets, kotlin.jvm.functions.Function0 onSetSyncingVisible,
            kotlin.jvm.functions.Function1 filterListProvider, kotlin.jvm.functions.Function1 onRemoveFilter,
            kotlin.jvm.functions.Function2 onDismissRequest, kotlin.jvm.functions.Function0 onFab,
            kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function0 onCloseClick,
            androidx.compose.ui.Modifier modifier, int changed, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only the changed value gets its lowest bit set. With $$changed 0 and $$default 0, e0
        // receives 1 for the first flag and 0 for the second.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.$$changed | 1);
        int defaultsFlags = androidx.compose.runtime.c_2.e0(this.$$default);
        // The local names such as leadingIcon, onBack for $cameraSlot, onCancel for
        // $onFilterChange and onConfirm for $onDismissRequest are only labels. The argument
        // position alone decides which LoginContent parameter each value fills.
        LoginScreenMarker leadingIcon = this.$authState;
        kotlin.jvm.functions.Function0 onBack = this.$cameraSlot;
        kotlin.jvm.functions.Function0 onCancel = this.$onFilterChange;
        kotlin.jvm.functions.Function1 onDelete = this.$onItemSelected;
        kotlin.jvm.functions.Function0 onChange = this.$onStateChange;
        kotlin.jvm.functions.Function2 onConfirm = this.$onDismissRequest;
        kotlin.jvm.functions.Function0 onLink = this.$onFab;
        kotlin.jvm.functions.Function0 onHelp = this.$onHelpClick;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        // Arguments follow the constructor order exactly, with the composer and the two flags
        // last. Inserting or moving a constructor parameter requires the same change here, or
        // values land in the wrong LoginContent slots. A mismatch between a Function0, Function1
        // or Function2 slot would fail at compile time only where the target parameter types
        // differ.
        LoginFieldsKt.LoginContent(leadingIcon, onBack, this.$actionsSlot, onCancel, onDelete, onChange,
                this.$onDisplayWeightDialog, this.$onEditWeight, this.$onDurationChange, this.$onSegmentTap,
                this.$fabInsets, this.$onSetSyncingVisible, this.$filterListProvider, this.$onRemoveFilter, onConfirm,
                onLink, onHelp, this.$onCloseClick, modifier, composer, changedFlags, defaultsFlags);
        return Unit.INSTANCE;
    }
}
