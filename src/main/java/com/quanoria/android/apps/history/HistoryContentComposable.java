package com.quanoria.android.apps.history;

import activity.ActivityData;

import functions.ActionCallback;
import functions.BiValueCallback;
import functions.ValueCallback;
import base.Unit2;

/**
 * Recomposition callback that redraws the history screen with the arguments captured at
 * construction.
 */
public final class HistoryContentComposable implements BiValueCallback {
    public final boolean isFilterExpanded;
    public final ActivityData config;
    public final ValueCallback onPeriodSelected;
    public final ActionCallback onOpenFilters;
    public final ValueCallback onWindTypeSelected;
    public final ValueCallback onFarmTypeSelected;
    public final ActionCallback onBackClick;
    public final ActionCallback onMenuItemSelected;
    public final androidx.compose.ui.p_2 modifier;
    public final int changed;

    public HistoryContentComposable(boolean isFilterExpanded, ActivityData config, ValueCallback onPeriodSelected, ActionCallback onOpenFilters, ValueCallback onWindTypeSelected, ValueCallback onFarmTypeSelected, ActionCallback onBackClick, ActionCallback onMenuItemSelected, androidx.compose.ui.p_2 modifier, int changed) {
        this.isFilterExpanded = isFilterExpanded;
        this.config = config;
        this.onPeriodSelected = onPeriodSelected;
        this.onOpenFilters = onOpenFilters;
        this.onWindTypeSelected = onWindTypeSelected;
        this.onFarmTypeSelected = onFarmTypeSelected;
        this.onBackClick = onBackClick;
        this.onMenuItemSelected = onMenuItemSelected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 1 on the stored changed mask before passing it on, rather than using the
        // composer's value.
        int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
        HistoryScreenKt.HistoryScreen(this.isFilterExpanded, this.config, this.onPeriodSelected, this.onOpenFilters, this.onWindTypeSelected, this.onFarmTypeSelected, this.onBackClick, this.onMenuItemSelected, this.modifier, composer, updatedChanged);
        return Unit2.INSTANCE;
    }
}
