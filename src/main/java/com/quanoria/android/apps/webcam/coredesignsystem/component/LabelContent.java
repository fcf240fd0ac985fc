/*
 * Captures the arguments of a ComponentRenderer.LabelButton call and, when invoked with a
 * Composer, calls LabelButton again with them.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2<Object, Object, Object> {
   public final int kind;
   public final String text;
   public final boolean enabled;
   public final Function0 onClick;
   public final int flags;

   /**
    * Parameter order differs from field order: kind comes last here, so callers pass text,
    * enabled, onClick, flags, kind.
    */
   public LabelContent(String text, boolean enabled, Function0 onClick, int flags, int kind) {
      this.kind = kind;
      this.text = text;
      this.enabled = enabled;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Both branches make the same call, so any kind value, including values other than 0,
      // renders the same LabelButton.
      switch (this.kind) {
      case 0: {
         // Bit 0 of the stored flags is set before c_2.e0 is applied.
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.LabelButton(this.text, this.enabled, this.onClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      default: {
         int updatedFlags = c_2.e0(this.flags | 1);
         ComponentRenderer.LabelButton(this.text, this.enabled, this.onClick, (Composer)composer, updatedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
