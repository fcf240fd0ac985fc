package connectivity

import android.content.Context

/** Whether the device has a network connection that reaches the internet. */
fun isOnline(context: Context): Boolean = Log2.isNetworkAvailable(context)
