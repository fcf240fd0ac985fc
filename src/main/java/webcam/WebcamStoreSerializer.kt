/*
 * No parsing happens here, so callers decode and encode the message themselves. readFrom reads the
 * stream to its end and writeTo writes the array without framing, so a round trip returns the same
 * bytes.
 */
package webcam

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/**
 * The serializer of the weather setup's store (binding 61, webcam_preferences.pb): the stored
 * message's bytes as they are, an empty message when the file is new.
 */
class WebcamStoreSerializer : Serializer<ByteArray> {
    override val defaultValue: ByteArray = ByteArray(0)

    override suspend fun readFrom(input: InputStream): ByteArray = input.readBytes()

    override suspend fun writeTo(t: ByteArray, output: OutputStream) {
        output.write(t)
    }
}
