/*
 * Orders values of many unrelated kinds with one comparator class: the `type` fixed at
 * construction picks both the element kind and the key compared. compare casts both arguments to
 * the kind that type expects, so each instance must only see elements of that kind, or a
 * ClassCastException follows. Any type outside 0 to 12 falls to the default branch, which orders
 * weather time-series entries by their parsed time.
 */
package com.quanoria.android.apps.datatrip;

import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.view.View;

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeedTimeSeries;
import com.quanoria.android.apps.lifecycle.manager.lib.android.PrioritizedAction;
import com.google.android.gms.common.api.Scope;

import chart.ChartPoint;
import dates.CallLimiter;
import sorting.Log2;
import trip.TripPoint;
import trip.TripWithData;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import kotlin.Pair;

public final class SortingComparator implements Comparator {
   /**
    * Shared instance built with type 11, so it compares Scope objects by URI string; any other
    * order needs a new instance with the matching type.
    */
   public static final SortingComparator INSTANCE = new SortingComparator(11);
   public final int type;

   public SortingComparator(int type) {
      this.type = type;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.type) {
         // Cases 0 and 1 key on the same value, the TripPoint date in epoch milliseconds, and so
         // give identical results.
         case 0:
            return Log2.compareValues(((TripPoint) first).getDate().getTime(), ((TripPoint) second).getDate().getTime());
         case 1:
            return Log2.compareValues(((TripPoint) first).getDate().getTime(), ((TripPoint) second).getDate().getTime());
         case 2:
            return Log2.compareValues(((TripPoint) first).getId(), ((TripPoint) second).getId());
         case 3:
            // The first component of each Pair is cast to String, so a Pair whose first value is
            // another type throws here.
            return Log2.compareValues((String) ((Pair) first).getFirst(), (String) ((Pair) second).getFirst());
         case 4:
            // descending by priority
            return Log2.compareValues(((PrioritizedAction) ((Pair) second).getSecond()).priority(),
                  ((PrioritizedAction) ((Pair) first).getSecond()).priority());
         case 5:
            // newest first
            return Log2.compareValues(-((TripWithData) first).getTrip().getDate().getTime(), -((TripWithData) second).getTrip().getDate().getTime());
         case 6:
            return Log2.compareValues(((ChartPoint) ((Pair) first).getSecond()).getValue(), ((ChartPoint) ((Pair) second).getSecond()).getValue());
         case 7:
            // Uses natural ordering, so both arguments must be mutually Comparable.
            return ((Comparable) first).compareTo((Comparable) second);
         case 8: {
            View view = (View) first;
            View view1 = (View) second;
            // Subtracting top edges gives a negative result when the first view sits higher, so
            // views sort top to bottom; tops 40 and 100 give -60.
            return view.getTop() - view1.getTop();
         }
         case 9: {
            ComplicationComponent component = (ComplicationComponent) first;
            return ((ComplicationComponent) second).a() - component.a();
         }
         case 10: {
            File file = (File) first;
            File file1 = (File) second;
            // Oldest modification first; File.lastModified returns 0 for a file that does not
            // exist or cannot be read, so such files sort before every readable one.
            return Long.valueOf(file.lastModified()).compareTo(Long.valueOf(file1.lastModified()));
         }
         // Cases 11 and 12 give the same ascending string order of scope URIs; they differ only in
         // which argument is cast first.
         case 11: {
            Scope scope = (Scope) second;
            return ((Scope) first).getScopeUri().compareTo(scope.getScopeUri());
         }
         case 12: {
            Scope scope = (Scope) first;
            Scope scope1 = (Scope) second;
            return scope.getScopeUri().compareTo(scope1.getScopeUri());
         }
         default: {
            Date date = CallLimiter.parseDate(((NetworkWeatherFeedTimeSeries) first).getTime());
            // A time string that CallLimiter.parseDate returns as null counts as 0 milliseconds,
            // so two unparseable entries compare equal.
            Long firstTime = date != null ? date.getTime() : 0L;
            Date date1 = CallLimiter.parseDate(((NetworkWeatherFeedTimeSeries) second).getTime());
            return Log2.compareValues(firstTime, date1 != null ? date1.getTime() : 0L);
         }
      }
   }
}
