/*
 * A three-way network kind, where NO_CONNECTION stands for having no network at all.
 */
package com.app.corecommontracker.extension

/** The kind of network the device is on, as the connection check (network.StringResources) tells it. */
enum class ConnectionType {
    WIFI,
    CELLULAR,
    NO_CONNECTION,
}
