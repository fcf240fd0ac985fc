/*
 * Lite protobuf message holding one float at field number 1, with no setters shown. The class
 * registers one shared default instance when it loads, and the protobuf runtime reaches everything
 * else through dynamicMethod. Parsing, builder creation, message info and fresh mutable instances
 * all start from that default instance.
 */
package app.calibration.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class ManualCalibration extends com.google.protobuf.GeneratedMessageLite {
    public static final int MANUAL_CALIBRATION_FIELD_NUMBER = 1;
    private static final ManualCalibration DEFAULT_INSTANCE;
    /**
     * Created lazily by GET_PARSER and volatile, so a parser published by one thread is fully
     * visible to the others.
     */
    private static volatile Parser PARSER;
    /**
     * Holds 0.0f until set, Java's default for float, and is named by its field name in
     * BUILD_MESSAGE_INFO.
     */
    private float manualCalibration_;

    static {
        // Registration has to happen before any parse or builder call, since each of them passes
        // DEFAULT_INSTANCE to the runtime.
        registerDefaultInstance(ManualCalibration.class, DEFAULT_INSTANCE = new ManualCalibration());
    }

    public static ManualCalibration getDefaultInstance() {
        return ManualCalibration.DEFAULT_INSTANCE;
    }

    public static ManualCalibration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ManualCalibration)parseFrom(ManualCalibration.DEFAULT_INSTANCE, inputStream);
    }

    @Override // com.google.protobuf.G_2
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_BUILDER: {
                return new CalibrationBuilder(ManualCalibration.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"manualCalibration_"};
                return newMessageInfo(ManualCalibration.DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return ManualCalibration.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = ManualCalibration.PARSER;
                // Double-checked locking: the unlocked read is the fast path, and the second read
                // under the lock keeps two racing threads from each creating and storing a parser.
                if(parser == null) {
                    synchronized(ManualCalibration.class) {
                        parser = ManualCalibration.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ManualCalibration.DEFAULT_INSTANCE);
                            ManualCalibration.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The constant 1 reports the message as initialized on every call, so
                // SET_MEMOIZED_IS_INITIALIZED has nothing to store.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ManualCalibration();
            }
        }
        // Any MethodToInvoke constant not handled above ends here.
        throw new UnsupportedOperationException();
    }
}
