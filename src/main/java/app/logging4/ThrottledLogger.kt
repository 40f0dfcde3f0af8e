package app.logging4

import app.connectivity2.DatadogLogger
import app.connectivity2.OvenProgramList
import app.ui11.StreamUtils
import app.logging.lazyLogger
import app.logging.Logger2
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Decorator over [DatadogLogger] that prevents flooding Datadog with repeated errors.
 *
 * Behavior:
 * - Caches each message key with a timestamp and a counter in a
 *   [LinkedHashMap] ([entries]).
 * - On each [log] call, if a cache entry exists for the message and
 *   was logged within the last 10 minutes:
 *     - increments the counter while it is below 3 and delegates to the wrapped
 *       [DatadogLogger.logErrorWithThrowable];
 *     - once the limit is reached for a given window, logs the message as an error
 *       through [fallback] instead and drops the event from Datadog.
 * - Otherwise (no cache hit or older than 10 min), starts a fresh window:
 *   resets the timestamp, sets the counter to 1 and delegates to the wrapped logger.
 * - A background cleanup coroutine (started in `init`) wakes every 10 minutes
 *   and removes stale [entries], keeping the map from growing unbounded.
 *
 * Duration ≈ 10 min cooldown per key, max 3 forwarded events per window.
 *
 * @property delegate The underlying [DatadogLogger] that sends the throttled log entries.
 */
class ThrottledLogger(
    private val delegate: DatadogLogger
) : CoroutineScope {

    /**
     * Keyed by the message text alone, so the same message with different params or throwables
     * shares one counter and window. The map is read and written both from log callers and from
     * the cleanup coroutine on the IO dispatcher, so every access holds its monitor.
     */
    private val entries = LinkedHashMap<String, LogEntry>()

    private val fallback: Logger2 by lazyLogger(this)

    /**
     * The getter runs on every access, so each launch gets a fresh SupervisorJob and no single job
     * ties the coroutines of this instance together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    init {
        // Background cleanup: every 10 minutes, drop entries whose timestamp is older
        // than the throttling window so the cache map cannot grow without bound.
        launch {
            while (isActive) {
                delay(10.toDuration(DurationUnit.MINUTES))
                // Uses the same 10-minute limit as log, so a removed entry is one that log would
                // already treat as expired; removal only frees memory and never changes
                // throttling.
                synchronized(entries) {
                    entries.entries.removeAll { (_, logEntry) ->
                        StreamUtils.now() - logEntry.lastLogged > 10.toDuration(DurationUnit.MINUTES)
                    }
                }
            }
        }
    }

    fun log(
        logGroup: OvenProgramList,
        message: String,
        throwable: Throwable?,
        params: Map<String, Any?>
    ): Unit = synchronized(entries) {
        val logEntry = entries[message]
        // An entry exactly 10 minutes old still counts as inside the window, since the test is
        // strictly greater than.
        if (logEntry == null ||
            StreamUtils.now() - logEntry.lastLogged > 10.toDuration(DurationUnit.MINUTES)
        ) {
            // No recent entry — start a fresh window with count=1 and forward the log to Datadog.
            entries[message] = LogEntry(
                message = message,
                count = 1,
                lastLogged = StreamUtils.now()
            )
            // Counts 1 through 3 are forwarded: a fresh window forwards once, then the branch
            // below forwards twice more before the fallback takes over.
            delegate.logErrorWithThrowable(logGroup, message, throwable, params)
        } else if (logEntry.count < 3) {
            // Within limit — increment counter and forward to Datadog.
            entries[message] = logEntry.copy(
                count = logEntry.count + 1,
                lastLogged = StreamUtils.now()
            )
            // lastLogged is refreshed on every forwarded call, so the window is measured from the
            // latest forwarded event rather than from the first one in the window.
            delegate.logErrorWithThrowable(logGroup, message, throwable, params)
        } else {
            // Limit hit for this window — Datadog is intentionally skipped.
            fallback.e(message)
        }
    }
}
