/*
 * Holds four composable lambdas, each created once when the class loads under a fixed int key. One
 * of them, loginPreview, wraps a DesignSystemLambda from the design-system package with variant
 * 29. The other three wrap PushDecl variants 0, 1 and 2.
 */
package com.alnebex.featurelogin;

public abstract class LoginPreviews {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl loginPreview;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewVariantOne;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewVariantTwo;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewVariantThree;

    static {
        // Unlike the other three, this body comes from DesignSystemLambda rather than PushDecl, so
        // its behavior lives outside this package.
        com.quanoria.android.apps.webcam.coredesignsystem.component.DesignSystemLambda content =
                new com.quanoria.android.apps.webcam.coredesignsystem.component.DesignSystemLambda(29);
        loginPreview = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1081002301, false, content);
        PushDecl pushDecl = new PushDecl(0);
        previewVariantOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(264747423, false, pushDecl);
        PushDecl pushDecl1 = new PushDecl(1);
        previewVariantTwo = new androidx.compose.runtime.internal.ComposableLambdaImpl(-695041834, false, pushDecl1);
        PushDecl pushDecl2 = new PushDecl(2);
        previewVariantThree = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1566061370, false, pushDecl2);
    }
}
