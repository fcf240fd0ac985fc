/*
 * Captures a checked state and flags so a ComponentRenderer.ToggleIndicator call can be made again
 * when invoked with a Composer.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2<Object, Object, Object> {
   public final int kind;
   public final boolean checked;
   public final int flags;

   /**
    * Constructor order is flags, kind, checked, unlike the field order.
    */
   public ToggleContent(int flags, int kind, boolean checked) {
      this.kind = kind;
      this.checked = checked;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch (this.kind) {
      case 0: {
         // Bit 0 of flags is set before c_2.e0; both branches make this same call.
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ToggleIndicator(this.checked, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ToggleIndicator(this.checked, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
