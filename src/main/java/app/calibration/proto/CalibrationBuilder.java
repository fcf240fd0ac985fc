package app.calibration.proto;

import com.google.protobuf.E_2;
import com.google.protobuf.G_2;

public final class CalibrationBuilder extends E_2 {
    public CalibrationBuilder(G_2 defaultInstance) {
        super(defaultInstance);
    }
}
