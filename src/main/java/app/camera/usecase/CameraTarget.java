/*
 * Declares two config options on top of ReadableConfig, a target name of type String and a target
 * class, both defaulting to null.
 */
package app.camera.usecase;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.Config;

public interface CameraTarget extends ReadableConfig {
    Config.Option targetName =
            Config.Option.create("camerax.core.target.name", String.class, null);
    Config.Option targetClass =
            Config.Option.create("camerax.core.target.class", Class.class, null);
}
