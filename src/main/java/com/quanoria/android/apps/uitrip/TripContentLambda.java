package com.quanoria.android.apps.uitrip;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;
import common.UnitValue;
import functions.TwoArgFunction;
import app.tripdata.DataItemUI;

/**
 * Captures the arguments of one DataLabel call so the composer can run it again later with the
 * same state, modifier and flags.
 */
public final class TripContentLambda implements TwoArgFunction {
   public final DataItemUI state;
   public final p_2 modifier;
   public final boolean expanded;
   public final int flags;
   public final int extraFlags;

   public TripContentLambda(DataItemUI state, p_2 modifier, boolean expanded, int flags, int extraFlags) {
      this.state = state;
      this.modifier = modifier;
      this.expanded = expanded;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   // Restarts the composable with the captured arguments.
   @Override
   public Object invoke(Object composer, Object changed) {
      // The low bit is forced on in the flags before they are passed through c_2.e0, and
      // extraFlags is passed unchanged.
      UiTripSheetsKt.DataLabel(this.state, this.modifier, this.expanded, (i_2)composer, c_2.e0(this.flags | 1), this.extraFlags);
      return UnitValue.INSTANCE;
   }
}
