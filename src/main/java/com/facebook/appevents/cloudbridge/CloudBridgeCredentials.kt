/*
 * Immutable value holder for the bridge's dataset ID, endpoint URL and access key.
 */
package com.facebook.appevents.cloudbridge

data class CloudBridgeCredentials(
    val datasetID: String,
    val cloudBridgeURL: String,
    val accessKey: String,
)
