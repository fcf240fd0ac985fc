/*
 * Builds Android intents and starts them from the held context: text and files go through a share
 * chooser, URLs open with ACTION_VIEW, and files or a bitmap are sent as streams with read
 * permission granted to the receiver. A bitmap is first written on ioDispatcher to a cache file
 * exposed through FileProvider. The SOS text joins a settings read with the formatter's coordinate
 * output.
 */
package com.quanoria.android.apps.uishare

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.format.TemperatureFormatter
import clock.ClockSource
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.telvilor.coreui.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Hands the app's content to other apps: the store link of the app, web pages and images.
 * Built anew by the singleton component for every view model that asks for it.
 */
class ShareDataSource(
    val temperatureFormatter: TemperatureFormatter,
    val preferences: FlowMarker,
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val clockSource: ClockSource,
) {

    /** Opens the share sheet with the app's store page. */
    fun shareApp() {
        // The link is built from the running package name, so it always names the installed app's
        // own id.
        shareText("https://play.google.com/store/apps/details?id=" + context.packageName)
    }

    /** Opens the share sheet with [text], under the app's name as subject. */
    fun shareText(text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context such as the
        // application one; without it that call throws. The other starts below add it for the same
        // reason.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The SOS message: the rescue text saved in the settings (when there is one), then the position
     * at [latitude], [longitude] in the coordinates format the user chose.
     */
    suspend fun buildShareText(latitude: Double, longitude: Double): String? {
        val format = preferences.getCoordinatesFormat()
        // The cast allows null: with no rescue text, listOfNotNull drops it and only the position
        // is returned.
        val rescueText = SelectorFlow(17, preferences.dataStore.data).first() as CharSequence?
        val position = temperatureFormatter.formatLatitude(format, latitude, longitude) + ", " +
            temperatureFormatter.formatLongitude(format, latitude, longitude)
        // Example: rescue text Help and position 1.5, 2.5 give Help, a line break, then 1.5, 2.5.
        return listOfNotNull(rescueText, position).joinToString("\n")
    }

    /** Opens [url] in the browser. */
    fun openUrl(url: String) {
        // Uri.parse accepts any string; if no app can view the result, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the share sheet with the file at [uri] (an exported trip), readable by the app that takes it. */
    fun share(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Writes [bitmap] to the cache folder the file provider serves and opens the share sheet with it. */
    suspend fun share(bitmap: Bitmap) {
        // Only the file work runs on ioDispatcher; the intent is then built and started back in
        // the caller's context.
        val uri = withContext(ioDispatcher) {
            val folder = File(context.cacheDir, "shared").apply { mkdirs() }
            // Every share writes the same image.png, replacing the file of the previous share.
            val file = File(folder, "image.png")
            // PNG is lossless, so Bitmap.compress ignores the quality of 100 here.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The authority must match a FileProvider declared for this package whose paths
            // include the shared cache folder, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
