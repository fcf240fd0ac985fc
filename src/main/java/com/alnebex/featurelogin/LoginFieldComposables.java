package com.alnebex.featurelogin;

/**
 * Field composable lambdas backed by PushDecl indices 3 to 6, each with its own key.
 */
public abstract class LoginFieldComposables {
    public static final androidx.compose.runtime.internal.a_2 fieldOne;
    public static final androidx.compose.runtime.internal.a_2 fieldTwo;
    public static final androidx.compose.runtime.internal.a_2 fieldThree;
    public static final androidx.compose.runtime.internal.a_2 fieldFour;

    static {
        PushDecl pushDecl = new PushDecl(3);
        fieldOne = new androidx.compose.runtime.internal.a_2(pushDecl, false, 1205496677);
        PushDecl pushDecl2 = new PushDecl(4);
        fieldTwo = new androidx.compose.runtime.internal.a_2(pushDecl2, false, 240487068);
        PushDecl pushDecl3 = new PushDecl(5);
        fieldThree = new androidx.compose.runtime.internal.a_2(pushDecl3, false, 568863390);
        PushDecl pushDecl4 = new PushDecl(6);
        fieldFour = new androidx.compose.runtime.internal.a_2(pushDecl4, false, 1952642503);
    }
}
