package app.scan

import app.setup2.SetupIntent
import kotlinx.coroutines.flow.FlowCollector

/** Starts the appliance's Wi-Fi scan again. */
object WifiScanner {
    /** Asks the setup for a new scan of the appliance's networks (a retry of its scan step). */
    suspend fun refresh(collector: FlowCollector<Any?>) {
        collector.emit(SetupIntent.Retry)
    }
}
