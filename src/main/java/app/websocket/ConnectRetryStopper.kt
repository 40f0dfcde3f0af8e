/*
 * Once websockets connect, logs that retries stopped and calls fireTimer for both retry-connect
 * timer ids. It then asks the connectivity monitor for an on-demand check.
 */
package app.websocket

import app.core2.ApplicationDependencies
import kotlinx.coroutines.flow.FlowCollector

class ConnectRetryStopper(private val deps: ApplicationDependencies) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        deps.logger.i { "ApplianceAction.OnConnectedToWebSockets. retry timers stopped" }
        deps.beaconService.fireTimer("RETRY_CONNECT_TO_WS_TIMER_ID")
        deps.beaconService.fireTimer("RETRY_CONNECT_TO_WS_INFINITE_TIMER_ID")
        deps.connectivityMonitor.requestOnDemandCheck()
    }
}
