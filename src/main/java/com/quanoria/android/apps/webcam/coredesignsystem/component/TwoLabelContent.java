/*
 * Captures the arguments of a ComponentRenderer.TwoActionLabel call, a title, a subtitle, an
 * enabled flag and two click callbacks, and when invoked with a Composer calls TwoActionLabel
 * again with them.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoLabelContent implements Function2<Object, Object, Object> {
   public final int kind;
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final int flags;

   /**
    * kind is taken last and flags just before it, so the argument order differs from the field
    * order.
    */
   public TwoLabelContent(String title, String subtitle, boolean enabled, Function0 onFirstClick, Function0 onSecondClick, int flags, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Every kind value, 0 or otherwise, reaches the same TwoActionLabel call.
      switch (this.kind) {
      case 0: {
         // Setting bit 0 of the stored flags before c_2.e0 is the only change made to the captured
         // values.
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.TwoActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.TwoActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
