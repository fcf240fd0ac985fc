package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.R0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that draws one text; kind picks the case branch, but all eleven branches are
 * identical, so any kind, including values outside 0 to 9, draws the same text.
 */
public final class TextContent implements Function2<Object, Object, Object> {
   public final int kind;
   public final String text;

   public TextContent(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   // Each branch skips when the composer reports nothing changed, otherwise draws the text.
   @Override
   public Object invoke(Object composer, Object changed) {
      // The composer is cast to i_2 for the draw call and to m_2 only when the skip check needs
      // it.
      Composer it = (Composer)composer;
      ComposerImpl skippable;
      switch(this.kind) {
      case 0:
         // Skipping needs both conditions: the two low bits of changed equal 2, and B() on the
         // composer returns true. If either fails, the text is drawn again. For example, changed =
         // 6 has low bits 2, so B() decides; changed = 5 has low bits 1, so the text is always
         // drawn.
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            // Only the text is passed; every other argument is null or 0, and the final mask
            // 131070 goes with them to R0.b.
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 1:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 2:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 3:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 4:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 5:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 6:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 7:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 8:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      case 9:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      default:
         if ((((Integer)changed).intValue() & 3) == 2 && (skippable = (ComposerImpl)it).B()) {
            skippable.O();
         } else {
            R0.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
   }
}
