/*
 * Holds a shared 16:9 Rational constant for camera code to reuse.
 */
package app.camera;

import android.util.Rational;

public abstract class AspectRatios {
    /**
     * A 16:9 aspect ratio.
     */
    public static final Rational RATIO_16_9 = new Rational(16, 9);
}
