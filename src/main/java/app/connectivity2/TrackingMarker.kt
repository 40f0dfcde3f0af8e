package app.connectivity2

/**
 * A service that the app starts once and that can be asked to check again: the connectivity
 * monitor ([ConnectivityMonitor]) as the activities and the setup flow hold it.
 */
interface TrackingMarker {
    /** Starts the service; later calls do nothing. */
    fun start()

    /** Runs one check now, whatever the last result was. */
    suspend fun refresh()
}
