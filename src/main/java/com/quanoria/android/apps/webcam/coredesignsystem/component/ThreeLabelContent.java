package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import common.UnitValue;
import functions.NoArgFunction;
import functions.TwoArgFunction;

/**
 * Re-runs ThreeActionLabel with the captured title, subtitle, enabled state and three click
 * handlers.
 */
public final class ThreeLabelContent implements TwoArgFunction {
   public final int kind;
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final NoArgFunction onFirstClick;
   public final NoArgFunction onSecondClick;
   public final NoArgFunction onThirdClick;
   public final int flags;

   /**
    * kind comes last in the parameter list but is stored first; argument order must match for
    * callers.
    */
   public ThreeLabelContent(String title, String subtitle, boolean enabled, NoArgFunction onFirstClick, NoArgFunction onSecondClick, NoArgFunction onThirdClick, int flags, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.onThirdClick = onThirdClick;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Both branches make the same call, so kind has no effect on the output.
      switch (this.kind) {
      case 0: {
         // The low bit is forced on in the flags before they are passed through c_2.e0.
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ThreeActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, this.onThirdClick, (i_2)composer, updatedFlags);
         return UnitValue.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ThreeActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, this.onThirdClick, (i_2)composer, updatedFlags);
         return UnitValue.INSTANCE;
      }
      }
   }
}
