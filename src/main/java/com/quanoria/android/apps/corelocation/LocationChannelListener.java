/*
 * Location callback that forwards each location given to onLocationChanged, together with the
 * producer scope fixed at construction, to SharedLocationManager.onLocation; it keeps no other
 * state of its own.
 */
package com.quanoria.android.apps.corelocation;

import locationupdates.LocationCallbackBase;

public final class LocationChannelListener extends LocationCallbackBase {

    public final kotlinx.coroutines.channels.ProducerScope channel;

    public LocationChannelListener(SharedLocationManager sharedLocationManager, kotlinx.coroutines.channels.ProducerScope channel) {
        this.listener = sharedLocationManager;
        this.channel = channel;

    }

    public final SharedLocationManager listener;

    @Override
    public void onLocationChanged(android.location.Location location) {
        listener.onLocation(location, channel);
    }

}
