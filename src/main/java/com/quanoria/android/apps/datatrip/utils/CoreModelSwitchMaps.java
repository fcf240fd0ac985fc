/*
 * Builds three static tables at class initialisation, each mapping one enum's ordinals to the case
 * numbers used when switching over that enum: audio cue time steps, audio cue distance steps and
 * measurement units. Each table is filled in full before it is assigned to its field, so every
 * field holds a complete table. Ordinals not assigned below keep 0.
 */
package com.quanoria.android.apps.datatrip.utils;

import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance;
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime;
import com.quanoria.android.apps.tracker.coremodel.base.Unit;

public abstract class CoreModelSwitchMaps {
   /**
    * Indexed by AudioCuesTime.ordinal(); NONE maps to 1 and EVERY_HOUR to 6.
    */
   public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesTime;
   /**
    * Indexed by AudioCuesDistance.ordinal(); NONE maps to 1 and EVERY_10_KM to 8.
    */
   public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesDistance;
   /**
    * Indexed by Unit.ordinal(); METRIC maps to 1 and IMPERIAL to 2.
    */
   public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;

   static {
      // Each table has one slot per enum constant present at run time, so every ordinal indexes
      // within range.
      int[] timeMap = new int[AudioCuesTime.values().length];

      // Each assignment is guarded separately, so a constant absent at run time raises
      // NoSuchFieldError only for its own slot; that slot stays 0 and the rest still fill in.
      try {
         timeMap[AudioCuesTime.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         timeMap[AudioCuesTime.EVERY_1_MIN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         // For example, EVERY_5_MIN gets case number 3, whatever its ordinal is.
         timeMap[AudioCuesTime.EVERY_5_MIN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         timeMap[AudioCuesTime.EVERY_15_MIN.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         timeMap[AudioCuesTime.EVERY_30_MIN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         timeMap[AudioCuesTime.EVERY_HOUR.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesTime = timeMap;
      // The distance table is built the same way, with case numbers 1 to 8 in declaration order.
      int[] distanceMap = new int[AudioCuesDistance.values().length];

      try {
         distanceMap[AudioCuesDistance.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_100_M.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_200_M.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_500_M.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_1_KM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_2_KM.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_5_KM.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         distanceMap[AudioCuesDistance.EVERY_10_KM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$freemium$android$apps$tracker$coremodel$AudioCuesDistance = distanceMap;
      // The unit table has only two assigned entries; any further Unit constant would keep 0.
      int[] unitMap = new int[Unit.values().length];

      try {
         unitMap[Unit.METRIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         unitMap[Unit.IMPERIAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = unitMap;
   }
}
