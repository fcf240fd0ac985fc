/*
 * Builds one shared composable lambda at class load, wrapping a C5.f_2 created with argument 4
 * under a fixed key.
 */
package com.quanoria.android.apps.camera;

public abstract class CameraComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cameraLambda;

    static {
        C5.f_2 content = new C5.f_2(4);
        cameraLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-649044544, false, content);
    }
}
