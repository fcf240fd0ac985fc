package app.camera.usecase;

import app.callbacks.UseCaseEventCallback;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.Config;

/**
 * Config option holding the use case event callback.
 */
public interface CameraUseCaseCallbacks extends ReadableConfig {

    // Option Declarations:
    // *********************************************************************************************

    Config.Option useCaseEventCallback =
            Config.Option.create("camerax.core.useCaseEventCallback",
                    UseCaseEventCallback.class,
                    null
            );
}
