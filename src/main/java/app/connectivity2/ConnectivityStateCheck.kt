package app.connectivity2

import app.account2.LoadAccountPreferences
import app.provisioning3.ApplianceDisconnect
import app.ui10.logToConsole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Checks the actual connectivity state, first through the cloud health checks and, if those fail,
 * through a reachability test, then reports the result to the monitor.
 */
@Suppress("TooManyFunctions", "MaxLineLength")
class ConnectivityStateCheck(
    private val monitor: ConnectivityMonitor,
    private val trigger: SyncTrigger,
) {

    /**
     * Checks run in this order: the change-delay gate, the timeout gate for OnDemand and
     * OnConnectionChange, then the processing flag.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // skip if the last check was too recent
        if(monitor.lastCheckTime + monitor.changeDelayMs >= Clock.System.now().toEpochMilliseconds()) {
            return
        }
        when(trigger) {
            SyncTrigger.OnDemand,
            SyncTrigger.OnConnectionChange -> if(monitor.lastCheckTime + monitor.timeoutMs >= Clock.System.now().toEpochMilliseconds()) {
                return
            }
            else -> {}
        }

        when(trigger) {
            SyncTrigger.OnDemand,
            SyncTrigger.OnConnectionChange -> if(monitor.processing) {
                return
            }
            else -> {}
        }

        // This flag is cleared when the method ends, also when the check throws or is cancelled.
        monitor.processing = true
        try {



        monitor.logger.logToConsole(
            "CMS: Checking actual connectivityState " +
                    "${trigger.label()}. The latest known is ${monitor.connectivityState}")

        val actualConnectionState = run {
            // get state from the cloud services
            val healthChecksResponse = monitor.api.fetchHealthChecks()
            monitor.logger.logToConsole(
                "CMS: HealthChecksResponse: ${healthChecksResponse.success} " +
                        "${healthChecksResponse.errorResponse?.code} ${healthChecksResponse.errorResponse?.message}")
            if (healthChecksResponse.success) {
                monitor.stateDispatcher.reportOnline()
                val healthChecksResults = healthChecksResponse.data
                if (healthChecksResults == null || healthChecksResults.isEmpty()) {
                    ConnectionState.InternetOKCloudCrucialUnavailable // consider not connected if the data was not found
                } else {
                    // Each crucial service that has no matching result becomes a default
                    // HealthCheck, so a missing service counts through its statusCode. Names are
                    // compared after lowercasing the reported app, so serviceNames must be
                    // lowercase.
                    val crucialHealthChecks = monitor.serviceNames.flatMap { serviceName ->
                        healthChecksResults.filter { it.app?.lowercase() == serviceName }
                            .ifEmpty {
                                listOf(HealthCheck(serviceName))
                            }
                    }

                    // A single crucial service with a status other than 200, such as 503, marks
                    // the whole cloud as unavailable.
                    val cloudIsDown = crucialHealthChecks.any { it.statusCode != 200 }

                    if (cloudIsDown) ConnectionState.InternetOKCloudCrucialUnavailable
                    else ConnectionState.InternetOKCloudOK.also {
                        // the cloud is reachable again after an outage
                        if (monitor.connectivityState == ConnectionState.InternetOKCloudCrucialUnavailable || monitor.connectivityState == ConnectionState.InternetUnavailable) {
                            // These actions are sent before setConnectivityState, while
                            // connectivityState still holds the outage value that triggered them.
                            monitor.actionStore.onAction(LoadAccountPreferences(false))
                            monitor.actionStore.onAction(ApplianceDisconnect)
                        }
                    }
                }
            } else {
                // health checks failed: fall back to a reachability test
                val connectivity = kotlinx.coroutines.coroutineScope {
                    // When the health checks fail but the reachability test succeeds, the internet
                    // is reported as reachable and the cloud as unavailable.
                    monitor.test().isReachable
                }
                if (connectivity) {
                    monitor.stateDispatcher.reportOnline()
                    ConnectionState.InternetOKCloudCrucialUnavailable
                } else {
                    monitor.stateDispatcher.reportOffline()
                    ConnectionState.InternetUnavailable
                }
            }
        }

        // The next check is scheduled in the caller's scope and not awaited, so it may start
        // before the state below is stored.
        monitor.scheduledJob?.cancel()
        monitor.scheduledJob = coroutineScope.launch {
            val triggerWhichIsActuallyTheFirstScheduledCheck = when(trigger) {
                // The first follow-up of an on-demand or connection-change check uses the
                // Scheduled variant, so it is not held back by the timeout or processing gates.
                SyncTrigger.OnDemand -> SyncTrigger.OnDemandScheduled
                SyncTrigger.OnConnectionChange -> SyncTrigger.OnConnectionChangeScheduled
                else -> trigger
            }
            monitor.scheduleConnectivityCheck(actualConnectionState, triggerWhichIsActuallyTheFirstScheduledCheck)
        }
        monitor.logger.logToConsole("CMS: Finished checking actual connectivityState $trigger")
        monitor.setConnectivityState(actualConnectionState)
        // lastCheckTime is updated after a completed check, and both time gates at the top measure
        // from it.
        monitor.lastCheckTime = Clock.System.now().toEpochMilliseconds()
        } finally {
            monitor.processing = false
        }
    }



}
