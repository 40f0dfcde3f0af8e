/*
 * Sends appliance commands through the settings repository, either as one flattened
 * fire-and-forget batch or as a pessimistic request that waits for an expected result. Each
 * pessimistic call creates a MetricsCollector under a fresh random request id and keeps it in
 * pendingCommands while the call is in flight. It then runs the send inside the collector's
 * timeout, passes the gathered metrics to the optional SyncListener, and removes the entry.
 * Reported metrics enter through onMetricsReceived on the IO dispatcher, and the two sendCommand
 * overloads run the same steps for different command types.
 */
package app.appliance.command

import settings.ApplianceSettingsRepository
import app.codec.Uuid
import app.codec.randomUuid
import app.holder.ExecutionPolicy
import app.logging.lazyLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends commands to appliances and keeps the pending pessimistic requests by request id.
 */
class CommandSender(private val api: ApplianceSettingsRepository) {
    private val logger by lazyLogger()


    /**
     * Thread-safe map from request id to its collector; an entry lives only while its
     * sendCommand call is in flight.
     */
    @JvmField internal val pendingCommands = ConcurrentHashMap<String, MetricsCollector>()

    /**
     * Sends grouped commands (e.g., [[cmd1, cmd2], [cmd3]]) that carry no expected result.
     */
    suspend fun sendCommandsAsync(
        applianceId: String,
        commands: ArrayList<List<CommandRequest>>
    ) {
        // The repository call runs on the IO dispatcher, off the caller's dispatcher.
        withContext(Dispatchers.IO) {
            // The grouping is dropped but the order is kept: [[a, b], [c]] becomes [a', b', c'],
            // and the whole list goes out in one broadcast call.
            val ocpCommands = commands.flatMap { group -> group.map { it.toOcpCommand() } }
            // Nothing waits for a reply here, and an exception from broadcast reaches the caller.
            api.broadCast(ocpCommands, applianceId)
        }
    }

    /** Hands the metrics [metrics] that the appliance [applianceId] reported to the pending requests. */
    suspend fun onMetricsReceived(applianceId: String, metrics: ArrayList<app.socket2.MetricsEntity>) =
        withContext(Dispatchers.IO, BroadcastWorker(metrics, applianceId, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /**
     * Sends pessimistic (awaited confirmation) commands and waits for the expected result.
     */
    suspend fun sendCommand(
        applianceId: String,
        command: PessimisticCommand,
        timeout: Long = 20L,
        metricsEntities: List<MetricsEntity> = emptyList(),
        listener: SyncListener? = null,
        onReply: suspend (Any?) -> Unit = {}
    ): Result<Any?> {
        val commands = command.commands
        // This runs before the request is registered or sent.
        listener?.remove(applianceId, commands)

        // Each call gets its own id, so concurrent calls for the same appliance get separate
        // entries.
        val requestId = Uuid.randomUuid().toString()
        val metrics = MetricsCollector(requestId, timeout).apply {
            addMetrics(applianceId, metricsEntities)
            // The collector is registered before sending, so metrics that arrive while the send is
            // in flight can reach it.
            pendingCommands[requestId] = this
        }

        // The returned Result is examined below instead of being rethrown.
        val result = metrics.runWithTimeout(
            applianceId,
            command.expectedResult,
            ExecutionPolicy.None,
            onReply
        ) {
            api.sendCommands(applianceId, commands)
            // The wait for a reply happens inside the timed block, so it counts against the
            // timeout.
            listener?.waitForReply(applianceId)
        }


        // This runs on both success and failure, and before the failure branch clears the
        // collected metrics, so the listener gets whatever arrived for this appliance, or an empty
        // list.
        listener?.broadcast(
            applianceId,
            commands,
            metrics.metricsByAppliance[applianceId] ?: emptyList<app.alerts.ReportComponent>()
        )

        result.onFailure {
            logger.e("sendCommand failure: ${it.message}", it)
            // On failure the collector is marked timed out and its collected metrics are
            // discarded.
            metrics.timedOut = true
            metrics.metricsByAppliance.clear()
        }

        if (result.isSuccess) {
            logger.i("sendCommand success [commands] $commands [expected] ${command.expectedResult}")
        }

        // The entry is removed after either outcome, so the map holds only requests that are still
        // running.
        pendingCommands.remove(metrics.id)

        return result
    }

    /**
     * Sends pessimistic (awaited confirmation) commands and waits for the expected result.
     */
    suspend fun sendCommand(
        applianceId: String,
        command: PessimisticOcpCommand,
        timeout: Long = 20L,
        metricsEntities: List<MetricsEntity> = emptyList(),
        listener: SyncListener? = null,
        onReply: suspend (Any?) -> Unit = {}
    ): Result<Any?> {
        // The steps are identical to the PessimisticCommand overload above, working on
        // OcpControlCommands groups.
        val commands = command.commands
        listener?.remove(applianceId, commands)

        val requestId = Uuid.randomUuid().toString()
        val metrics = MetricsCollector(requestId, timeout).apply {
            addMetrics(applianceId, metricsEntities)
            pendingCommands[requestId] = this
        }

        val result = metrics.runWithTimeout(
            applianceId,
            command.expectedResult,
            ExecutionPolicy.None,
            onReply
        ) {
            api.sendCommands(applianceId, commands)
            listener?.waitForReply(applianceId)
        }


        // As above, the broadcast comes before the failure cleanup.
        listener?.broadcast(
            applianceId,
            commands,
            metrics.metricsByAppliance[applianceId] ?: emptyList<app.alerts.ReportComponent>()
        )

        result.onFailure {
            logger.e("sendCommand failure: ${it.message}", it)
            metrics.timedOut = true
            metrics.metricsByAppliance.clear()
        }

        if (result.isSuccess) {
            logger.i("sendCommand success [commands] $commands [expected] ${command.expectedResult}")
        }

        pendingCommands.remove(metrics.id)

        return result
    }
}
