/*
 * Static helpers for Java callers; getUriForPath forwards to getUri, so both build the same
 * content URI under the authority packageName + ".fileprovider".
 */
package files

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.prefs.store.PreferenceKey
import java.io.File

/** Content URIs of the app's local files, preference keys and log text of errors. */
object FileUriHelper {
    /** The content URI the app's FileProvider serves for the local file at [path]. */
    @JvmStatic
    fun getUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the path lies outside the
     * provider's configured roots; nothing here catches it.
     */
    @JvmStatic
    fun getUriForPath(context: Context, path: String): Uri = getUri(context, path)

    @JvmStatic
    fun key(name: String): PreferenceKey = PreferenceKey(name)

    /** The stack trace of [throwable] as text. */
    @JvmStatic
    fun toLogString(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
