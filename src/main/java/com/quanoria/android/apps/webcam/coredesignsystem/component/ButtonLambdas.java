package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.internal.a_2;
import shared.IndexedComposableLambda;

/**
 * Shared composable lambda instances for buttons, each with a fixed int key that must stay the
 * same for its body.
 */
public abstract class ButtonLambdas {
   public static final a_2 lambda$minus1213546960 = new a_2(new IndexedComposableLambda(26), false, -1213546960);
   public static final a_2 lambda$385602098 = new a_2(new IndexedComposableLambda(27), false, 385602098);
   public static final a_2 lambda$1142200608 = new a_2(new IndexedComposableLambda(28), false, 1142200608);
   public static final a_2 lambda$minus1409484039 = new a_2(new IndexedComposableLambda(29), false, -1409484039);
   /**
    * Only entry built from ButtonLambdaBody; the others use IndexedComposableLambda indexes 26 to
    * 29.
    */
   public static final a_2 lambda$minus1738880464 = new a_2(new ButtonLambdaBody(0), false, -1738880464);
}
