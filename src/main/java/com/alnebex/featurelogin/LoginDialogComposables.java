/*
 * Holds two composable lambdas, each created once when the class loads. Each wraps a PushDecl with
 * its own variant number, 9 for dialogOne and 10 for dialogTwo, under a fixed int key.
 */
package com.alnebex.featurelogin;

public abstract class LoginDialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dialogTwo;

    static {
        PushDecl pushDecl = new PushDecl(9);
        dialogOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(1415404378, false, pushDecl);
        PushDecl pushDecl2 = new PushDecl(10);
        dialogTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(1564877571, false, pushDecl2);
    }
}
