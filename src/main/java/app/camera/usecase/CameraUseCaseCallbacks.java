package app.camera.usecase;

import app.callbacks.UseCaseEventCallback;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.c_2;

/**
 * Config option holding the use case event callback.
 */
public interface CameraUseCaseCallbacks extends O_2 {

    // Option Declarations:
    // *********************************************************************************************

    c_2 useCaseEventCallback =
            new c_2("camerax.core.useCaseEventCallback",
                    UseCaseEventCallback.class,
                    null
            );
}
