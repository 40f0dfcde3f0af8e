package app.appliance.command

import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.holder.AccountAlertState
import app.ui11.ViewUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import java.util.concurrent.ConcurrentHashMap

internal class MetricsCollector(
    private val applianceId: String,
    private val timeoutSeconds: Long
) {
    /**
     * Thread-safe, since metrics are added on the IO dispatcher while a command reads and clears
     * them; entries accumulate until the command sender clears them.
     */
    val metricsByAppliance = ConcurrentHashMap<String, List<ReportComponent>>()

    /** The id this collector was built with (the request id when a command sender builds it). */
    val id: String get() = applianceId
    private val logger by ViewUtils.wrapAsState(this)
    var timedOut = false

    /**
     * Polls once a second until one of the expected entities has been collected for the appliance,
     * then passes it to [onFound]; everything runs within the timeout and failures end up in the result.
     */
    @JvmName("runWithTimeout") // the name its resume frame (ResumeFetchA.java) calls it by
    suspend fun runWithTimeout(
        applianceId: String,
        expectedEntities: List<ReportComponent>,
        validationMode: AccountAlertState,
        onFound: suspend (ReportComponent) -> Unit,
        timerBlock: suspend () -> Boolean?
    ): Result<Any> = runCatching {
        // The timeout also covers timerBlock; a false result fails before any polling.
        withTimeout(timeoutSeconds.seconds) {
            if (timerBlock() == false) throw CancellationException("Result is failure")
            while (isActive) {
                if (validationMode == AccountAlertState.Paranoid) {
                    logger.i(
                        """
                        ----->
                        PESSIMISTIC START:
                        EXPECTED: $expectedEntities
                        COLLECTED: $metricsByAppliance
                        <-----
                    """.trimIndent()
                    )
                }
                // The first collected entity matching any expected one wins, so collection order
                // decides which is passed on.
                val found = metricsByAppliance[applianceId]
                    ?.firstOrNull { have -> expectedEntities.any { want -> ComponentLookup.matches(have, want) } }
                if (found != null) {
                    onFound(found)
                    // Returns the constructor's applianceId, not the parameter, as the success
                    // value.
                    return@withTimeout this@MetricsCollector.applianceId
                }
                delay(1.seconds)
                // Checked only after each one-second wait, so a cancel can take up to a second to
                // be seen.
                if (timedOut) throw CancellationException("Timer canceled")
            }
        }
    }

    fun addMetrics(applianceId: String, metricsEntities: List<ReportComponent>) {
        // Appends to earlier metrics for the same appliance; duplicates are kept.
        metricsByAppliance[applianceId] =
            buildList {
                addAll(metricsByAppliance[applianceId].orEmpty())
                addAll(metricsEntities)
            }
    }
}
