/*
 * Bridges the phone and its watches through the Wearable clients. dispatch turns changed data
 * items into MessageEvents for the listener, readAsset reads an asset's bytes, and sendMessage
 * sends a confirmation to every connected node. The lateinit clients must be assigned before any
 * method uses them, or Kotlin throws UninitializedPropertyAccessException. listener must be a
 * WearConnectivityHandler before dispatch runs, because dispatch casts it.
 */
package ads.bridge

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.NodeClient
import com.quanoria.android.apps.tracker.app.utils.WearConnectivityHandler
import events.MessageEvent

/**
 * The phone's link to its Wear OS watches, published once in [instance] by
 * WearConnectivityHandler; the settings screen asks [nodeClient] which watches are connected, the
 * app's WearListenerService hands it what the watches send ([dispatch]).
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

    /**
     * Hands each data item the watch changed (the service's DataEventBuffer) to the [listener]: its
     * path (without the leading "/"), its address and its assets (a trip each).
     */
    fun dispatch(events: Iterable<DataEvent>) {
        for (event in events) {
            // Only changed items go on; deleted-item events are skipped.
            if (event.type != DataEvent.TYPE_CHANGED) continue
            val item = event.dataItem
            // Each asset is recreated from its id as a plain Asset that readAsset can open.
            val assets = item.assets.values.map { Asset.createFromRef(it.id) }
            (listener as WearConnectivityHandler).onDataReceived(MessageEvent(item.uri.path.orEmpty().removePrefix("/"), item.uri.toString(), assets))
        }
    }

    /**
     * Sends [text] (the id of a trip the phone stored from a watch) to every connected watch on
     * "/wear_datadelete_confirmation" once they are listed: the watch may delete its copy. When the
     * watches can't be listed, nothing is sent.
     */
    fun sendMessage(text: String) {
        // connectedNodes is asynchronous, so sendMessage returns at once and the messages go out
        // later in this callback.
        nodeClient.connectedNodes.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                for (node in task.result) {
                    // toByteArray encodes the text as UTF-8, Kotlin's default charset.
                    messageClient.sendMessage(node.id, "/wear_datadelete_confirmation", text.toByteArray())
                }
            }
        }
    }

    companion object {
        /**
         * Null until assigned, so readers must check it before use.
         */
        @JvmField
        var instance: FirebaseInstanceHolder? = null
    }
}
