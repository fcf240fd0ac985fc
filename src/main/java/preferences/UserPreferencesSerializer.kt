/*
 * Lets DataStore persist the AppSettings proto, using defaultValue when no file exists yet.
 */
package preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.settings.AppSettings
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the settings file (user_preferences.pb) as an AppSettings proto; an empty file
 * reads as the default instance, and bytes that do not parse are reported as corruption.
 */
class UserPreferencesSerializer : Serializer<AppSettings> {
    override val defaultValue: AppSettings = AppSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AppSettings =
        try {
            AppSettings.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Only parse failures become CorruptionException, which DataStore can hand to a
            // corruption handler; other I/O errors propagate as they are.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: AppSettings, output: OutputStream) {
        // Writes the bare message with no length prefix, matching parseFrom, which reads to the
        // end of the stream.
        t.writeTo(output)
    }
}
