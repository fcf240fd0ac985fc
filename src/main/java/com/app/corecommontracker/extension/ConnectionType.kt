package com.app.corecommontracker.extension

/** The kind of the phone's active network, as the map downloads check it. */
enum class ConnectionType {
    WIFI,
    CELLULAR,
    NO_CONNECTION,
}
