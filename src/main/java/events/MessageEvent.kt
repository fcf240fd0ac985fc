package events

import com.google.android.gms.wearable.Asset

/** What the watch sent: its [path], a [text] and the trips as [assets] (WearConnectivityHandler.onDataReceived). */
data class MessageEvent(val path: String, val text: String, val assets: List<Asset>?)
