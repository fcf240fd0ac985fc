/*
 * Holds seven shared composable lambdas, each created once at class initialisation from a
 * ButtonContentLambda built with 19 through 25 in field order. Each is wrapped under its own fixed
 * key with tracking off.
 */
package com.quanoria.android.apps.settings;

import app.compose.lambda.ButtonContentLambda;

public abstract class SettingsRowLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda5;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda6;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda7;

    static {
        // Arguments 19 to 25 fall between the 17 and 18 of SettingsComposableLambdas and the 26 to
        // 28 of SettingsUnitLambdas, so no two holders share a ButtonContentLambda argument.
        ButtonContentLambda buttonContentLambda1 = new ButtonContentLambda(19);
        lambda1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1575849968, false,buttonContentLambda1);
        ButtonContentLambda buttonContentLambda2 = new ButtonContentLambda(20);
        lambda2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1523329511, false,buttonContentLambda2);
        // The same ButtonContentLambda type backs every field. Only the argument differs, and the
        // local names carry no difference in behaviour.
        ButtonContentLambda leadingIcon3 = new ButtonContentLambda(21);
        lambda3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-827665880, false, leadingIcon3);
        ButtonContentLambda leadingIcon4 = new ButtonContentLambda(22);
        lambda4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1116306025, false, leadingIcon4);
        ButtonContentLambda leadingIcon5 = new ButtonContentLambda(23);
        lambda5 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1234689366, false, leadingIcon5);
        ButtonContentLambda leadingIcon6 = new ButtonContentLambda(24);
        lambda6 = new androidx.compose.runtime.internal.ComposableLambdaImpl(709282539, false, leadingIcon6);
        // Keys are fixed constants, so each lambda keeps the same key on every run.
        ButtonContentLambda leadingIcon7 = new ButtonContentLambda(25);
        lambda7 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1356954859, false, leadingIcon7);
    }
}
