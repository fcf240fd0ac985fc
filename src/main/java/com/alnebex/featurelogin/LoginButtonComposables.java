/*
 * Holds two composable lambdas, each created once when the class loads. Each wraps a PushDecl with
 * its own variant number, 7 for buttonOne and 8 for buttonTwo, under a fixed int key.
 */
package com.alnebex.featurelogin;

public abstract class LoginButtonComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonTwo;

    static {
        PushDecl pushDecl = new PushDecl(7);
        buttonOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(991399960, false, pushDecl);
        PushDecl pushDecl2 = new PushDecl(8);
        buttonTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(-854681153, false, pushDecl2);
    }
}
