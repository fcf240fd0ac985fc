/*
 * Builds, once at class initialisation, a table from ActivityType ordinals to the case numbers 1
 * to 7 that switch statements over that enum look up. Any ordinal not assigned below keeps 0.
 */
package com.quanoria.android.apps.datatrip.utils;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

public abstract class ActivityTypeSwitchMap {
   /**
    * Indexed by ActivityType.ordinal(); WALKING maps to 1 and CYCLING to 7.
    */
   public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType;

   static {
      // Sized by the enum's constant count at run time, so every ordinal indexes within range.
      int[] activityMap = new int[ActivityType.values().length];

      // A constant missing from the enum at run time throws NoSuchFieldError, which is ignored;
      // that slot stays 0 and class initialisation still succeeds.
      try {
         activityMap[ActivityType.WALKING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.RUNNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.HIKING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.CANOEING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.SUP.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.KAYAKING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         activityMap[ActivityType.CYCLING.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType = activityMap;
   }
}
