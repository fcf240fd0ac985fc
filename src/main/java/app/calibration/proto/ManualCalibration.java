package app.calibration.proto;

import com.google.protobuf.F_2;
import com.google.protobuf.G_2;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.g0_2;
import com.google.protobuf.j0_2;

import java.io.InputStream;

public final class ManualCalibration extends G_2 {
    public static final int MANUAL_CALIBRATION_FIELD_NUMBER = 1;
    private static final ManualCalibration DEFAULT_INSTANCE;
    private static volatile g0_2 PARSER;
    private float manualCalibration_;

    static {
        G_2.m(ManualCalibration.class, DEFAULT_INSTANCE = new ManualCalibration());
    }

    public static ManualCalibration getDefaultInstance() {
        return ManualCalibration.DEFAULT_INSTANCE;
    }

    public static ManualCalibration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ManualCalibration)G_2.l(ManualCalibration.DEFAULT_INSTANCE, inputStream);
    }

    @Override // com.google.protobuf.G_2
    public final Object e(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_BUILDER: {
                return new CalibrationBuilder(ManualCalibration.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"manualCalibration_"};
                return new j0_2(ManualCalibration.DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return ManualCalibration.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                g0_2 parser = ManualCalibration.PARSER;
                if(parser == null) {
                    synchronized(ManualCalibration.class) {
                        parser = ManualCalibration.PARSER;
                        if(parser == null) {
                            parser = new F_2();
                            ManualCalibration.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ManualCalibration();
            }
        }
        throw new UnsupportedOperationException();
    }
}
