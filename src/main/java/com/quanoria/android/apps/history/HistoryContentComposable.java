/*
 * Recomposition lambda for the history screen: given a Composer and a change mask, it calls
 * HistoryScreen again with the filter-expanded flag, the activity data, the six callbacks and the
 * modifier captured at construction. The only value it works out is the change mask passed on,
 * which is the stored mask with its lowest bit set.
 */
package com.quanoria.android.apps.history;

import activity.ActivityData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HistoryContentComposable implements Function2<Object, Object, Object> {
    public final boolean isFilterExpanded;
    public final ActivityData config;
    public final Function1 onPeriodSelected;
    public final Function0 onOpenFilters;
    public final Function1 onWindTypeSelected;
    public final Function1 onFarmTypeSelected;
    public final Function0 onBackClick;
    public final Function0 onMenuItemSelected;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Change mask from the original call; the incoming mask is not used in its place.
     */
    public final int changed;

    public HistoryContentComposable(boolean isFilterExpanded, ActivityData config, Function1 onPeriodSelected, Function0 onOpenFilters, Function1 onWindTypeSelected, Function1 onFarmTypeSelected, Function0 onBackClick, Function0 onMenuItemSelected, androidx.compose.ui.Modifier modifier, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit before c_2.e0 is applied; a stored mask of 0 becomes 1
        // and a mask of 4 becomes 5.
        int updatedChanged = androidx.compose.runtime.c_2.e0(this.changed | 1);
        HistoryScreenKt.HistoryScreen(this.isFilterExpanded, this.config, this.onPeriodSelected, this.onOpenFilters, this.onWindTypeSelected, this.onFarmTypeSelected, this.onBackClick, this.onMenuItemSelected, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
