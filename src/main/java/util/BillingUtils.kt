package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/** The connectivity lookup the catalogue data sources make before each request. */
object BillingUtils {
    /** The default network's state, null when there is no default network. */
    @JvmStatic
    fun activeNetworkInfo(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
}
