package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import common.UnitValue;
import functions.TwoArgFunction;

/**
 * Re-runs ToggleIndicator with the captured checked state when the composer restarts it.
 */
public final class ToggleContent implements TwoArgFunction {
   public final int kind;
   public final boolean checked;
   public final int flags;

   /**
    * Parameter order is flags, kind, checked, which differs from the field order.
    */
   public ToggleContent(int flags, int kind, boolean checked) {
      this.kind = kind;
      this.checked = checked;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Every kind value, including unknown ones, produces the same call.
      switch (this.kind) {
      case 0: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ToggleIndicator(this.checked, (i_2)composer, updatedFlags);
         return UnitValue.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ToggleIndicator(this.checked, (i_2)composer, updatedFlags);
         return UnitValue.INSTANCE;
      }
      }
   }
}
