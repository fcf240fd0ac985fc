/*
 * Adapts seven list composables to the Compose content shape of a function taking a Composer and
 * an Integer. The constructor stores the items, modifier, change flags and a variant. Each invoke
 * casts the first argument to a Composer, checks that the second is a non-null Integer, then calls
 * the list composable picked by the variant with the stored values.
 */
package com.quanoria.android.apps.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import com.quanoria.android.apps.activitydetails.DetailsChartsList;
import com.quanoria.android.apps.activitydetails.DetailsStatsList;
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesList;
import com.quanoria.android.apps.activitydetailssegmentdetails.SegmentDetailsList;
import com.quanoria.android.apps.activitydetailssegments.SegmentsList;
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarGrid;
import java.util.ArrayList;
import kotlin.Unit;

public final class ListScreenRenderer implements Function2<Object, Object, Object> {
    public final int variant;
    public final ArrayList items;
    public final Modifier modifier;
    /**
     * Change flags from the enclosing call; invoke sets their lowest bit before handing them to
     * e0.
     */
    public final int changed;

    /**
     * The argument order is flags first, then variant, modifier and items.
     */
    public ListScreenRenderer(int changed, int variant, Modifier modifier, ArrayList items) {
        this.variant = variant;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // OR-ing in 1 sets the lowest bit whatever its state: changed 6 becomes 7, and 7
                // stays 7.
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                ActivitiesList.ItemsList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                DetailsStatsList.StatsList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                DetailsChartsList.ChartsList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                QuickRidesList.RidesList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                SegmentDetailsList.DetailsList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                SegmentsList.SegmentList(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Variant 6 and any unrecognised variant render the month calendar grid.
            default: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MonthCalendarGrid.CalendarGrid(this.items, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
