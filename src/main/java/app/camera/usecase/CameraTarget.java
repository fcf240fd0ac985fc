package app.camera.usecase;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.c_2;

/**
 * Option keys use the camerax.core.target prefix; name holds a String, class a Class.
 */
public interface CameraTarget extends O_2 {
    c_2 targetName =
            new c_2("camerax.core.target.name", String.class, null);
    c_2 targetClass =
            new c_2("camerax.core.target.class", Class.class, null);
}
