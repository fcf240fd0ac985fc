/*
 * Sink for a bare string or boolean with no field name, chainable.
 */
package app.encoding;

import java.io.IOException;

public interface PrimitiveEncoderContext {
    PrimitiveEncoderContext addString(String value) throws IOException;

    PrimitiveEncoderContext addBoolean(boolean value) throws IOException;
}
