package ads.bridge

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient

/**
 * The phone's link to its Wear OS watches, published once in [instance] by
 * WearConnectivityHandler; the settings screen asks [nodeClient] which watches are connected.
 */
class FirebaseInstanceHolder {
    lateinit var nodeClient: NodeClient

    lateinit var dataClient: DataClient

    lateinit var messageClient: MessageClient

    /** The handler that imports the trips the watch sends (the app's WearConnectivityHandler). */
    var listener: Any? = null

    /** The bytes of a trip the watch sent as an asset (blocking: called off the main thread's work). */
    fun readAsset(asset: Asset): ByteArray =
        Tasks.await(dataClient.getFdForAsset(asset)).inputStream.use { it.readBytes() }

    /** Sends [text] on the "trip" path to every connected watch (the id of a trip the phone saved). */
    fun sendMessage(text: String) {
        for (node in Tasks.await(nodeClient.connectedNodes)) {
            messageClient.sendMessage(node.id, "trip", text.toByteArray())
        }
    }

    companion object {
        @JvmField
        var instance: FirebaseInstanceHolder? = null
    }
}
