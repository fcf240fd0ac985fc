package com.alnebex.featurelogin;

/**
 * Holds the preview composable lambdas, each created once when the class is initialised.
 */
public abstract class LoginPreviews {
    public static final androidx.compose.runtime.internal.a_2 loginPreview;
    public static final androidx.compose.runtime.internal.a_2 previewVariantOne;
    public static final androidx.compose.runtime.internal.a_2 previewVariantTwo;
    public static final androidx.compose.runtime.internal.a_2 previewVariantThree;

    static {
        com.quanoria.android.apps.webcam.coredesignsystem.component.DesignSystemLambda content =
                new com.quanoria.android.apps.webcam.coredesignsystem.component.DesignSystemLambda(29);
        // The third argument is the key the runtime uses to identify this lambda, so each lambda
        // needs its own distinct key.
        loginPreview = new androidx.compose.runtime.internal.a_2(content, false, -1081002301);
        // PushDecl indices 0 to 2 belong to the previews here; other holders use 3 to 10.
        PushDecl pushDecl = new PushDecl(0);
        previewVariantOne = new androidx.compose.runtime.internal.a_2(pushDecl, false, 264747423);
        PushDecl pushDecl1 = new PushDecl(1);
        previewVariantTwo = new androidx.compose.runtime.internal.a_2(pushDecl1, false, -695041834);
        PushDecl pushDecl2 = new PushDecl(2);
        previewVariantThree = new androidx.compose.runtime.internal.a_2(pushDecl2, false, -1566061370);
    }
}
