/*
 * Holds process-wide bridge settings. configure logs the dataset ID and URL with the key masked,
 * stores new credentials and starts an empty transformedEvents list. getTransformedEvents must not
 * run before the first configure, because until then the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.facebook.appevents.cloudbridge

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object CloudBridge {
    var credentials: CloudBridgeCredentials? = null
    /**
     * HTTP 200 OK and 202 Accepted.
     */
    val successCodes = hashSetOf(200, 202)
    val retryableCodes = hashSetOf(503, 504, 429)
    var eventCount = 0
    private lateinit var transformedEvents: MutableList<Any>

    @JvmStatic
    fun configure(
        datasetID: String,
        url: String,
        accessKey: String,
    ) {
        // The access key is masked so the credential never reaches the log output.
        Logger.log(
            LoggingBehavior.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID,
            url,
            "****",
        )

        credentials =
            CloudBridgeCredentials(
                datasetID = datasetID,
                cloudBridgeURL = url,
                accessKey = accessKey,
            )

        // Each configure call installs a fresh list, so a list returned by getTransformedEvents
        // earlier is no longer the one this object holds.
        transformedEvents = mutableListOf()
    }

    fun getTransformedEvents(): List<Any> = transformedEvents
}
