/*
 * Lite protobuf builder started from a supplied default instance, adding nothing to the base.
 */
package app.calibration.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class CalibrationBuilder extends GeneratedMessageLite.Builder {
    public CalibrationBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
