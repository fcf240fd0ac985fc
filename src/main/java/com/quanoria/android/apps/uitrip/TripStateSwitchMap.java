/*
 * Builds, once at class load, a table indexed by TripState ordinal: PAUSED maps to 1, AUTOPAUSED
 * to 2, and every other state stays 0; a NoSuchFieldError for a missing constant is swallowed,
 * leaving that slot at 0.
 */
package com.quanoria.android.apps.uitrip;

import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

public abstract class TripStateSwitchMap {
   public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$trip$TripState;

   static {
      int[] mapping = new int[TripState.values().length];
      try {
         mapping[TripState.PAUSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TripState.AUTOPAUSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$freemium$android$apps$tracker$coremodel$trip$TripState = mapping;
   }
}
