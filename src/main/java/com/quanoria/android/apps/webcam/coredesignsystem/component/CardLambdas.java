/*
 * Holds nine composable lambdas as shared static singletons, each a ComposableLambdaImpl with a
 * fixed integer key and the tracked flag off. Field names repeat the key, with minus standing for
 * a negative sign.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import shared.IndexedComposableLambda;

public abstract class CardLambdas {
   /**
    * The one lambda here whose body comes from the shared IndexedComposableLambda set, index 25,
    * one below the first index ButtonLambdas uses.
    */
   public static final ComposableLambdaImpl lambda$2074222634 = new ComposableLambdaImpl(2074222634, false, new IndexedComposableLambda(25));
   /**
    * CardLambdaBody indices run 1 through 8 in field order.
    */
   public static final ComposableLambdaImpl lambda$minus1811400916 = new ComposableLambdaImpl(-1811400916, false, new CardLambdaBody(1));
   public static final ComposableLambdaImpl lambda$980468074 = new ComposableLambdaImpl(980468074, false, new CardLambdaBody(2));
   public static final ComposableLambdaImpl lambda$minus1872845242 = new ComposableLambdaImpl(-1872845242, false, new CardLambdaBody(3));
   public static final ComposableLambdaImpl lambda$minus1639313533 = new ComposableLambdaImpl(-1639313533, false, new CardLambdaBody(4));
   public static final ComposableLambdaImpl lambda$minus749479000 = new ComposableLambdaImpl(-749479000, false, new CardLambdaBody(5));
   public static final ComposableLambdaImpl lambda$minus1535476890 = new ComposableLambdaImpl(-1535476890, false, new CardLambdaBody(6));
   public static final ComposableLambdaImpl lambda$1486232793 = new ComposableLambdaImpl(1486232793, false, new CardLambdaBody(7));
   public static final ComposableLambdaImpl lambda$78506843 = new ComposableLambdaImpl(78506843, false, new CardLambdaBody(8));
}
