package com.alnebex.featurelogin;

/**
 * Button composable lambdas backed by PushDecl indices 7 and 8.
 */
public abstract class LoginButtonComposables {
    public static final androidx.compose.runtime.internal.a_2 buttonOne;
    public static final androidx.compose.runtime.internal.a_2 buttonTwo;

    static {
        PushDecl pushDecl = new PushDecl(7);
        buttonOne = new androidx.compose.runtime.internal.a_2(pushDecl, false, 991399960);
        PushDecl pushDecl2 = new PushDecl(8);
        buttonTwo = new androidx.compose.runtime.internal.a_2(pushDecl2, false, -854681153);
    }
}
