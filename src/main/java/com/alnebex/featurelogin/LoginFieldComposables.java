/*
 * Holds four composable lambdas, each created once when the class loads. Each wraps a PushDecl
 * whose variant number picks the body it runs, under a fixed int key.
 */
package com.alnebex.featurelogin;

public abstract class LoginFieldComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fieldOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fieldTwo;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fieldThree;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl fieldFour;

    static {
        // fieldOne through fieldFour take variants 3 to 6 in order. The other holders shown here
        // use 0 to 2 and 7 to 10, so every PushDecl number in the package is used by exactly one
        // lambda.
        PushDecl pushDecl = new PushDecl(3);
        fieldOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(1205496677, false, pushDecl);
        PushDecl pushDecl2 = new PushDecl(4);
        fieldTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(240487068, false, pushDecl2);
        PushDecl pushDecl3 = new PushDecl(5);
        fieldThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(568863390, false, pushDecl3);
        PushDecl pushDecl4 = new PushDecl(6);
        fieldFour = new androidx.compose.runtime.internal.ComposableLambdaImpl(1952642503, false, pushDecl4);
    }
}
