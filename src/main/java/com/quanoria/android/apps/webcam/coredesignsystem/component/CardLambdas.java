package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.internal.a_2;
import shared.IndexedComposableLambda;

/**
 * Shared composable lambda instances, each tagged with a fixed int key; the key must stay the same
 * for a given body, so adding or moving entries must not change the existing keys.
 */
public abstract class CardLambdas {
   /**
    * This entry uses the shared IndexedComposableLambda body with index 25; the rest use
    * CardLambdaBody with indexes 1 to 8.
    */
   public static final a_2 lambda$2074222634 = new a_2(new IndexedComposableLambda(25), false, 2074222634);
   public static final a_2 lambda$minus1811400916 = new a_2(new CardLambdaBody(1), false, -1811400916);
   public static final a_2 lambda$980468074 = new a_2(new CardLambdaBody(2), false, 980468074);
   public static final a_2 lambda$minus1872845242 = new a_2(new CardLambdaBody(3), false, -1872845242);
   public static final a_2 lambda$minus1639313533 = new a_2(new CardLambdaBody(4), false, -1639313533);
   public static final a_2 lambda$minus749479000 = new a_2(new CardLambdaBody(5), false, -749479000);
   public static final a_2 lambda$minus1535476890 = new a_2(new CardLambdaBody(6), false, -1535476890);
   public static final a_2 lambda$1486232793 = new a_2(new CardLambdaBody(7), false, 1486232793);
   public static final a_2 lambda$78506843 = new a_2(new CardLambdaBody(8), false, 78506843);
}
