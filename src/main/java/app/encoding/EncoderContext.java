/*
 * Sink for named values: each add method writes one value under the field its FieldDescriptor
 * describes and returns a context, so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext addObject(FieldDescriptor field, Object value) throws IOException;

    EncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    EncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    EncoderContext addDouble(FieldDescriptor field, double value) throws IOException;

    EncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
