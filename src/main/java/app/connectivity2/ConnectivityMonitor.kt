/*
 * Tracks whether the services can be reached and sends each change of that state to the view model
 * as an action. Network changes from the registered callback are debounced on an IO coroutine,
 * then either mark the internet unavailable or run a check. A check maps ConnectivityCheckJob's
 * yes/no answer to one of two states and, on failure, schedules another check after retryDelayMs
 * until it succeeds, the monitor stops or the attempt budget runs out. Jobs for change handling
 * and retries are kept in fields so a newer event or stop() can cancel them.
 */
package app.connectivity2

import app.api.ApiResponse
import app.connectivity2.NetworkEvent as ConnectivityChangeType
import app.ui10.info
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectivityMonitor(
    internal val api: ConnectivityApi,
    internal val logger: DatadogLogger,
    private val viewModel: FlowViewModel,
    private val featureToggle: FeatureToggleManager,
) : ConnectivityState, TrackingMarker {
    /**
     * startMonitoring registers connectivityChangeCallback with this holder and stop unregisters
     * it.
     */
    private val networkCallback = NetworkCallbackHolder()

    /**
     * Order matters: ConnectivityCheckJob checks index 0 first and prefers its result, then index
     * 1.
     */
    internal val serviceNames: List<String> = listOf(
        "domain-manager",
        "ConnectivityApi"
    ).map { it.lowercase() }

    /**
     * Budget of retries after consecutive failed checks; scheduleConnectivityCheck restores it
     * after a success, after stop, or once it reaches zero.
     */
    private val maxAttempts = 10000
    private val retryDelayMs = 3000L
    internal val changeDelayMs = 2000L
    internal val timeoutMs = 5000L

    private var attemptsLeft = maxAttempts

    internal var connectivityState: ConnectionState = ConnectionState.Unknown

    /**
     * start() sets this and stop() never clears it, so a second start() after stop() does nothing;
     * startMonitoring() restarts directly.
     */
    internal var startRequested = false
    private var started = false

    internal var lastCheckTime: Long = 0

    private var lastConnectivityChange: ConnectivityChangeType? = null

    private var checkJob: Job? = null
    private var processingConnectivityChange = false
    private var scheduledConnectivityCheck: Job? = null

    private fun updateConnectivityState(value: ConnectionState) {
        logger.info("CMS: Latest connectivityState: $value")
        if (connectivityState != value) {
            logger.info("CMS: Dispatching an action with new connectivityState: $value")
            viewModel.onAction(Action.ConnectionStateUpdate(value))
            connectivityState = value
        }
    }

    override fun start() {
        if (!startRequested) {
            startRequested = true
            startMonitoring()
        }
    }

    fun startMonitoring() {
        if (!started) {
            started = true
            logger.info("CMS: Starting")
            viewModel.onAction(Action.Start)
            networkCallback.register(::connectivityChangeCallback)
            logger.info("CMS: Started")
        }
    }

    /**
     * The state is reset to Unknown without dispatching, so after a restart the first result is
     * dispatched even if it equals the last one sent, e.g. InternetUnavailable both before stop
     * and after.
     */
    fun stop() {
        if (started) {
            started = false
            logger.info("CMS: Stopping")
            networkCallback.unregister()
            checkJob?.cancel()
            checkJob = null
            processingConnectivityChange = false
            scheduledConnectivityCheck?.cancel()
            scheduledConnectivityCheck = null
            connectivityState = ConnectionState.Unknown
            logger.info("CMS: Stopped")
        }
    }

    /**
     * Called when the default network changes.
     */
    private fun connectivityChangeCallback(type: ConnectivityChangeType) {
        // Cancelling the previous job during its changeDelayMs delay collapses a burst into the
        // last change: changes at 0 ms and 500 ms leave only the second, handled at 2500 ms.
        checkJob?.cancel()
        checkJob = CoroutineScope(Dispatchers.IO).launch {
            processConnectivityChange(type)
        }
    }

    private suspend fun processConnectivityChange(type: ConnectivityChangeType) {
        processingConnectivityChange = true
        try {
            logger.info("CMS: Start processing ConnectivityChangeType: $type")
            delay(changeDelayMs)
            logger.info("CMS: Continue processing ConnectivityChangeType after delay: $type")
            when (type) {
                ConnectivityChangeType.NewActiveNetworkAvailable ->
                    requestConnectivityCheck(ConnectivityTrigger.OnConnectionChange)

                ConnectivityChangeType.CurrentActiveNetworkLost ->
                    updateConnectivityState(ConnectionState.InternetUnavailable)
            }
        } catch (error: Exception) {
            // Catching Exception also catches the CancellationException thrown when a newer change
            // cancels this job, so cancellation ends here as a log line.
            logger.info("CMS: Cancel processing ConnectivityChangeType: ${error.message}")
        }
        processingConnectivityChange = false
    }

    override suspend fun refresh() = requestOnDemandCheck()

    suspend fun requestOnDemandCheck() {
        requestConnectivityCheck(ConnectivityTrigger.OnDemand)
    }

    suspend fun requestConnectivityCheck(trigger: ConnectivityTrigger) {
        coroutineScope {
            val connected = ConnectivityCheckJob(this@ConnectivityMonitor).run()
            val state = if (connected) {
                ConnectionState.InternetOKCloudOK
            } else {
                ConnectionState.InternetUnavailable
            }
            updateConnectivityState(state)
            scheduleConnectivityCheck(state, trigger)
        }
    }

    internal suspend fun scheduleConnectivityCheck(state: ConnectionState, trigger: ConnectivityTrigger) {
        if (!started || attemptsLeft <= 0) {
            attemptsLeft = maxAttempts
            return
        }
        if (state == ConnectionState.InternetOKCloudOK) {
            attemptsLeft = maxAttempts
            return
        }
        // The decrement happens inside this log template, so removing the log stops the countdown.
        // From 10000, the first failure logs 9999; after 10000 failures the budget is 0, and the
        // next failure resets it and schedules nothing.
        logger.info(
            "CMS: Schedule checkActualConnectivityState | autoCheckActualConnectivityStateAttempts left: ${--attemptsLeft}"
        )
        // Retries recurse through requestConnectivityCheck in a scheduled job, so the chain
        // continues until success or stop without holding the caller.
        scheduledConnectivityCheck?.cancel()
        // The scope has no parent, so this field is the only handle for cancelling the pending
        // retry.
        scheduledConnectivityCheck = CoroutineScope(Dispatchers.IO).launch {
            delay(retryDelayMs)
            requestConnectivityCheck(trigger)
        }
    }

    /**
     * Queries the state of one service; a successful response cancels the other running check.
     */
    internal suspend fun checkServiceConnectivity(service: String, otherCheck: Job?): ApiResponse<Unit>? {
        // Assigned only after getServiceState returns, so an exception from that call, including
        // the CancellationException raised when the rival check cancels this one, yields null.
        var response: ApiResponse<Unit>? = null
        return try {
            val result = api.getServiceState(service)
            response = result
            val error = result.error
            logger.info("CMS: $service response: ${result.success} ${error?.code} ${error?.message}")
            // A null otherCheck (the first check before its rival was assigned) or a rival that
            // has already finished is left alone.
            if (result.success && otherCheck?.isCompleted != true) {
                otherCheck?.cancel()
            }
            result
        } catch (e: Exception) {
            e.message?.let { logger.info("CMS: $it") }
            response
        }
    }

    /** A change of the default network, handled as [connectivityChangeCallback] hands it on. */
    suspend fun handleConnectivityChange(type: ConnectivityChangeType) = processConnectivityChange(type)

    /**
     * Checks one service (named by the probe's address) while [otherCheck] runs, as
     * [checkServiceConnectivity] does; a success cancels the other check.
     */
    suspend fun requestConnectivityCheck(service: String, otherCheck: Job?): ApiResponse<Unit>? =
        checkServiceConnectivity(service, otherCheck)
    /** The last network change seen (the merged connectivity-change callback reads and sets it). */
    var lastChangeType: ConnectivityChangeType?
        get() = lastConnectivityChange
        set(value) {
            lastConnectivityChange = value
        }

    /** Whether the monitor runs. */
    val isStarted: Boolean get() = started

    /** The scheduled connectivity check, if one waits. */
    var pendingJob: Job?
        get() = scheduledConnectivityCheck
        set(value) {
            scheduledConnectivityCheck = value
        }

    /** The running handling of a network change, if any. */
    var changeJob: Job?
        get() = checkJob
        set(value) {
            checkJob = value
        }

    /** The retry state: the attempts left (a new change resets it to [initialRetryDelay]). */
    var retryDelay: Int
        get() = attemptsLeft
        set(value) {
            // A value of 0 or less makes the next failed check reset the budget and schedule no
            // retry.
            attemptsLeft = value
        }

    /** The attempts a new change starts with. */
    val initialRetryDelay: Int get() = maxAttempts

    /** Handles the network change [type] as the monitor's own callback does. */
    suspend fun dispatchChange(type: ConnectivityChangeType) = processConnectivityChange(type)
}
