package com.alnebex.featurelogin;

/**
 * Dialog composable lambdas backed by PushDecl indices 9 and 10.
 */
public abstract class LoginDialogComposables {
    public static final androidx.compose.runtime.internal.a_2 dialogOne;
    public static final androidx.compose.runtime.internal.a_2 dialogTwo;

    static {
        PushDecl pushDecl = new PushDecl(9);
        dialogOne = new androidx.compose.runtime.internal.a_2(pushDecl, false, 1415404378);
        PushDecl pushDecl2 = new PushDecl(10);
        dialogTwo = new androidx.compose.runtime.internal.a_2(pushDecl2, false, 1564877571);
    }
}
