/*
 * Starts the path at width times height with the constants 180 and 90. It then draws a line to
 * (width*height, 0), because sin 90° is 1 and sin 0° is 0.
 */
package app.drawing;

import app.media.StringResources;

public final class ArcPathOperation extends StringResources {
    @Override
    public final void applyOffset(PathBuilder pathBuilder, float width, float height) {
        pathBuilder.start(width * height, 180.0f, 90.0f);
        double radians = Math.toRadians(90.0f);
        double radians2 = Math.toRadians(0.0f);
        pathBuilder.lineTo((float) (Math.sin(radians) * height * width), (float) (Math.sin(radians2) * height * width));
    }
}
