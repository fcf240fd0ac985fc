/*
 * A function object: each invocation with an event name writes one info log line under a fixed
 * tag.
 */
package adcallbacks

import logging.Logger

/**
 * The app's listener of ad events (the config's eventCallback): each event name goes to the log.
 */
class AdEventCallback(val id: Int) : (String) -> Unit {
    override fun invoke(event: String) {
        Logger.instance.info("halo_ads_lib", "AdEvent=$event")
    }
}
