package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

/**
 * Each field wraps a shared content lambda chosen by its constructor argument; here 19 to 25 in
 * order.
 */
public abstract class SettingsRowLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda1;
    public static final androidx.compose.runtime.internal.a_2 lambda2;
    public static final androidx.compose.runtime.internal.a_2 lambda3;
    public static final androidx.compose.runtime.internal.a_2 lambda4;
    public static final androidx.compose.runtime.internal.a_2 lambda5;
    public static final androidx.compose.runtime.internal.a_2 lambda6;
    public static final androidx.compose.runtime.internal.a_2 lambda7;

    static {
        ButtonContentLambda buttonContentLambda1 = new ButtonContentLambda(19);
        // The second argument false is passed for every lambda here; each key number must stay
        // distinct and stable for its lambda.
        lambda1 = new androidx.compose.runtime.internal.a_2(buttonContentLambda1, false,1575849968);
        ButtonContentLambda buttonContentLambda2 = new ButtonContentLambda(20);
        lambda2 = new androidx.compose.runtime.internal.a_2(buttonContentLambda2, false,1523329511);
        ButtonContentLambda leadingIcon3 = new ButtonContentLambda(21);
        lambda3 = new androidx.compose.runtime.internal.a_2(leadingIcon3, false, -827665880);
        ButtonContentLambda leadingIcon4 = new ButtonContentLambda(22);
        lambda4 = new androidx.compose.runtime.internal.a_2(leadingIcon4, false, 1116306025);
        ButtonContentLambda leadingIcon5 = new ButtonContentLambda(23);
        lambda5 = new androidx.compose.runtime.internal.a_2(leadingIcon5, false, -1234689366);
        ButtonContentLambda leadingIcon6 = new ButtonContentLambda(24);
        lambda6 = new androidx.compose.runtime.internal.a_2(leadingIcon6, false, 709282539);
        ButtonContentLambda leadingIcon7 = new ButtonContentLambda(25);
        lambda7 = new androidx.compose.runtime.internal.a_2(leadingIcon7, false, -1356954859);
    }
}
