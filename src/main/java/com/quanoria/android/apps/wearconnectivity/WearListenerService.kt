/*
 * Receives wearable data-change events and hands the whole buffer, unchanged, to
 * FirebaseInstanceHolder.instance; any Exception raised on the way is caught, so the callback
 * always returns normally.
 */
package com.quanoria.android.apps.wearconnectivity

import ads.bridge.FirebaseInstanceHolder
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.WearableListenerService

/**
 * The app's listener of the watch's data (declared in the manifest for DATA_CHANGED): hands what
 * the watch sent to the phone's wear link, which passes it on to its handler. The library releases
 * the events after this returns.
 */
class WearListenerService : WearableListenerService() {
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        println("--------- WEAR_CONNECTIVITY SERVICE onDataChanged")
        // Without a wear link (the app's start makes it) the events are dropped.
        try {
            // requireNotNull turns a missing instance into an IllegalArgumentException, which the
            // empty catch absorbs just like anything dispatch throws.
            requireNotNull(FirebaseInstanceHolder.instance).dispatch(dataEvents)
        } catch (ex: Exception) {
        }
    }
}
