/*
 * Captures the arguments of a UiTripSheetsKt.DataLabel call and, when invoked with a Composer,
 * calls DataLabel again with those same values, so the call can be repeated later from the stored
 * fields.
 */
package com.quanoria.android.apps.uitrip;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.tripdata.DataItemUI;

public final class TripContentLambda implements Function2<Object, Object, Object> {
   public final DataItemUI state;
   public final Modifier modifier;
   public final boolean expanded;
   public final int flags;
   public final int extraFlags;

   public TripContentLambda(DataItemUI state, Modifier modifier, boolean expanded, int flags, int extraFlags) {
      this.state = state;
      this.modifier = modifier;
      this.expanded = expanded;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   // Restarts the composable with the captured arguments.
   @Override
   public Object invoke(Object composer, Object changed) {
      // Bit 0 of the stored flags is forced on before they go through c_2.e0, while extraFlags
      // passes through unchanged.
      UiTripSheetsKt.DataLabel(this.state, this.modifier, this.expanded, (Composer)composer, c_2.e0(this.flags | 1), this.extraFlags);
      return Unit.INSTANCE;
   }
}
