/*
 * Defines, at class load, one shared TripCardDataUI holding a default choice of DataItemType
 * groupings, plus a shared empty list and the full list of activity types. The static block builds
 * two grid descriptions and a series of DataItemType lists, then passes all of them positionally
 * into the TripCardDataUI constructor, so the order of the fourteen arguments decides which list
 * lands in which slot.
 */
package com.quanoria.android.apps.uitrip;

import collections.CollectionsUtils;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;
import app.trip.model.SytaViaGridDataAdvanced;
import app.trip.model.SytaViaGridDataSimple;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public abstract class TripSummaryLayouts {
   public static final TripCardDataUI summaryLayout;
   public static final EmptyList emptyItems;
   /** Every activity type, in declaration order: the type filter's "all selected" state. */
   public static final List<ActivityType> allActivityTypes = ActivityType.getEntries();

   static {
      SytaViaGridDataSimple simpleGrid = new SytaViaGridDataSimple(DataItemType.TOTAL_TIME, DataItemType.AVG_SPEED, DataItemType.TOTAL_DISTANCE);
      // The advanced grid mixes Pair entries, which group two item types in one position, with
      // single item types; the average/max speed pair comes first and the altitude/elevation pair
      // last.
      SytaViaGridDataAdvanced advancedGrid = new SytaViaGridDataAdvanced(new Pair(DataItemType.AVG_SPEED, DataItemType.MAX_SPEED), DataItemType.TOTAL_DISTANCE, DataItemType.TOTAL_TIME, new Pair(DataItemType.CURRENT_ALTITUDE, DataItemType.ELEVATION_GAIN));
      List timeDistanceSpeedMaxItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.AVG_SPEED, DataItemType.MAX_SPEED});
      List avgSpeedItems = CollectionsUtils.singletonListOf(DataItemType.AVG_SPEED);
      // This list and the next are built by separate calls with the same three items, each going
      // to its own TripCardDataUI slot, so editing one leaves the other slot as it is.
      List timeDistanceSpeedItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.AVG_SPEED});
      List secondTimeDistanceSpeedItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.AVG_SPEED});
      List secondTimeDistanceSpeedMaxItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.AVG_SPEED, DataItemType.MAX_SPEED});
      // The only list built from segment statistics rather than whole-trip totals.
      List segmentItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.SEGMENTS_TOTAL, DataItemType.SEGMENTS_LONGEST_DURATION, DataItemType.SEGMENTS_LONGEST_DISTANCE, DataItemType.SEGMENTS_BIGGEST_ELEVATION_GAIN});
      List timeDistanceVerticalItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.VERTICAL});
      List timeDistanceElevationItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN});
      List distanceVerticalSpeedPaceItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_DISTANCE, DataItemType.VERTICAL, DataItemType.AVG_SPEED, DataItemType.AVG_PACE});
      List distanceElevationSpeedPaceItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN, DataItemType.AVG_SPEED, DataItemType.AVG_PACE});
      List secondTimeDistanceElevationItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN});
      List thirdTimeDistanceElevationItems = CollectionsUtils.listOfItems(new DataItemType[]{DataItemType.TOTAL_TIME, DataItemType.TOTAL_DISTANCE, DataItemType.ELEVATION_GAIN});
      // Argument order must match TripCardDataUI's constructor: the two grids first, then the
      // twelve lists in the order they were built above.
      summaryLayout = new TripCardDataUI(simpleGrid, advancedGrid, timeDistanceSpeedMaxItems, avgSpeedItems, timeDistanceSpeedItems, secondTimeDistanceSpeedItems, secondTimeDistanceSpeedMaxItems, segmentItems, timeDistanceVerticalItems, timeDistanceElevationItems, distanceVerticalSpeedPaceItems, distanceElevationSpeedPaceItems, secondTimeDistanceElevationItems, thirdTimeDistanceElevationItems);
      emptyItems = EmptyList.INSTANCE;
   }
}
