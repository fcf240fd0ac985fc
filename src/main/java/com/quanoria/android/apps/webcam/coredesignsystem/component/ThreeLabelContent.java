/*
 * Captures the arguments of a ComponentRenderer.ThreeActionLabel call, a title, a subtitle, an
 * enabled flag and three click callbacks, and when invoked with a Composer calls ThreeActionLabel
 * again with them.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeLabelContent implements Function2<Object, Object, Object> {
   public final int kind;
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final Function0 onThirdClick;
   public final int flags;

   /**
    * kind is the last constructor parameter although it is the first field; flags comes just
    * before it.
    */
   public ThreeLabelContent(String title, String subtitle, boolean enabled, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, int flags, int kind) {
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
      // Case 0 and the default branch make the same call, so the kind value does not change what
      // is rendered.
      switch (this.kind) {
      case 0: {
         int updatedFlags = c_2.e0(this.flags | 1);
         // Callbacks are passed in first, second, third order, matching the constructor's order.
         ComponentRenderer.ThreeActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, this.onThirdClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.ThreeActionLabel(this.title, this.subtitle, this.enabled, this.onFirstClick, this.onSecondClick, this.onThirdClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
