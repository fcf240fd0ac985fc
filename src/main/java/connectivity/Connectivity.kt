package connectivity

import android.content.Context
import com.app.corecommontracker.extension.ConnectionType

/** Whether the device has a network connection that reaches the internet. */
fun isOnline(context: Context): Boolean = Log2.isNetworkAvailable(context)

/** The active network's kind: the first commit's connection check (network.StringResources). */
fun connectionType(context: Context): ConnectionType = network.StringResources.connectionType(context)
