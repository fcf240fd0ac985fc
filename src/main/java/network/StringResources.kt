package network

import android.content.Context
import com.app.corecommontracker.extension.ConnectionType

/** The connection check of [app.media.StringResources], under the name the map download reads. */
object StringResources {
    @JvmStatic
    fun getConnectionType(context: Context): ConnectionType =
        app.media.StringResources.connectionType(context)
}
