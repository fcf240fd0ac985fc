/*
 * Holds five composable lambdas as shared static singletons, each a ComposableLambdaImpl with a
 * fixed integer key, the tracked flag off, and a body chosen by index: four
 * IndexedComposableLambda bodies numbered 26 to 29 and one ButtonLambdaBody numbered 0. Field
 * names repeat the key, writing a negative sign as minus.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import shared.IndexedComposableLambda;

public abstract class ButtonLambdas {
   public static final ComposableLambdaImpl lambda$minus1213546960 = new ComposableLambdaImpl(-1213546960, false, new IndexedComposableLambda(26));
   public static final ComposableLambdaImpl lambda$385602098 = new ComposableLambdaImpl(385602098, false, new IndexedComposableLambda(27));
   public static final ComposableLambdaImpl lambda$1142200608 = new ComposableLambdaImpl(1142200608, false, new IndexedComposableLambda(28));
   public static final ComposableLambdaImpl lambda$minus1409484039 = new ComposableLambdaImpl(-1409484039, false, new IndexedComposableLambda(29));
   public static final ComposableLambdaImpl lambda$minus1738880464 = new ComposableLambdaImpl(-1738880464, false, new ButtonLambdaBody(0));
}
