/*
 * Base listener: subclasses must handle stream frames, and settings callbacks are ignored unless
 * overridden. `DEFAULT` is a shared instance.
 */
package app.component

abstract class ConnectionListener {
    companion object {
        @JvmField
        val DEFAULT = DefaultConnectionListener()
    }

    open fun onSettings(
        connection: PhotoAvgSpeedFlowCollector,
        settings: MainViewModel,
    ) {

    }

    abstract fun onStreamFrame(controller: PhotoPaceFlowCollector)
}
