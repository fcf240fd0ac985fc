package com.quanoria.android.apps.corelocation;

import locationupdates.LocationCallbackBase;

/**
 * Location callback that holds the channel it forwards into and the SharedLocationManager that
 * owns it.
 */
public final class LocationChannelListener extends LocationCallbackBase {

    public final kotlinx.coroutines.channels.m_2 channel;

    public LocationChannelListener(SharedLocationManager sharedLocationManager, kotlinx.coroutines.channels.m_2 channel) {
        this.listener = sharedLocationManager;
        this.channel = channel;

    }

    public final SharedLocationManager listener;

}
