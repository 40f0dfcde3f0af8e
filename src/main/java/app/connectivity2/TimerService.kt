package app.connectivity2

import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.datetime.Clock
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

class TimerService : KoinComponent, CoroutineScope {
    /** Ticks at the greatest common divisor of the timers' intervals while any timer runs. */
    var ticker: ReceiveChannel<Unit>? = null

    private val storeLazy: FlowViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FlowViewModel>()
    }

    @JvmField
    val timers = LinkedHashMap<String, RetryTimer>()

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CoroutineName("TimerService")

    fun hasTimer(timerId: String): Boolean = timers.containsKey(timerId)

    internal suspend fun tickTimer(entry: Map.Entry<String, RetryTimer>, now: Instant) {
        val timer = entry.value
        // A maxAttempts of -1 means unlimited; the timer then ticks forever and never fires.
        val hasMaxAttempts = timer.maxAttempts != -1
        // Example: with maxAttempts 3, ticks raise currentAttempt from 0 to 3; the fourth expiry
        // removes the timer.
        val maxAttemptsReached = timer.currentAttempt >= timer.maxAttempts
        println("TimerService. handleTick. id=${entry.key}, config=$timer")
        if (!hasMaxAttempts || !maxAttemptsReached) {
            if (hasMaxAttempts) {
                timer.currentAttempt += 1
            }
            timer.tickAction?.let {
                storeLazy.onAction(it)
            }
            timer.lastRunTime = now
            return
        }
        // Removal is launched on the Main scope, so the entry may still be in timers when the
        // max-attempts action is sent.
        fireTimer(entry.key)
        if (timer.sendsMaxAttemptsAction(storeLazy.getState())) {
            timer.maxAttemptsAction?.let {
                storeLazy.onAction(it)
            }
        }
    }

    private fun launchTimerCheck() {
        launch {
            ExpiredTimerJob(this@TimerService).run()
        }
    }

    fun fireTimer(timerId: String) {
        launch {
            timers.remove(timerId)
        }
    }

    private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)

    /**
     * Starts timer [timerId] (replacing a timer of that id): every [intervalSeconds] it sends
     * [tickAction] to the store, up to [maxAttempts] times (-1: without end); the expiry after the
     * last attempt removes the timer and sends [maxAttemptsAction] if
     * [shouldSendMaxAttemptsAction] accepts the store's state then. A blank id is refused.
     */
    fun startTimer(
        timerId: String,
        intervalSeconds: Int,
        tickAction: Action2?,
        maxAttempts: Int = -1,
        maxAttemptsAction: Action2? = null,
        shouldSendMaxAttemptsAction: (State) -> Boolean = { true },
    ) {
        check(timerId.isNotBlank()) { "TimerID should not be blank" }
        launch {
            timers[timerId] = RetryTimer(
                intervalSeconds, tickAction, Clock.System.now(), maxAttempts, maxAttemptsAction, shouldSendMaxAttemptsAction
            )
            startTicking()
        }
    }

    /** [startTimer] under the name the load handlers use. */
    fun scheduleTimer(timerId: String, intervalSeconds: Int, tickAction: Action2?, maxAttempts: Int) =
        startTimer(timerId, intervalSeconds, tickAction, maxAttempts)

    /** [startTimer] under the name the provisioning timeout uses. */
    fun schedule(timerId: String, intervalSeconds: Int, tickAction: Action2?, maxAttempts: Int) =
        startTimer(timerId, intervalSeconds, tickAction, maxAttempts)

    /** Stops timer [timerId] without sending anything; an unknown id does nothing. */
    fun cancelTimer(timerId: String) {
        launch {
            if (timers.remove(timerId) != null) startTicking()
        }
    }

    fun cancel(timerId: String) = cancelTimer(timerId)

    fun isScheduled(timerId: String): Boolean = hasTimer(timerId)

    /** Restarts the ticker at the greatest common divisor of the running timers' intervals. */
    fun startTicking() {
        ticker?.cancel()
        ticker = null
        val intervals = timers.values.map { it.intervalSeconds }.filter { it > 0 }
        if (intervals.isEmpty()) return
        val periodMillis = intervals.reduce { a, b -> gcd(a, b) } * 1000L
        val channel = ticker(periodMillis, periodMillis, coroutineContext)
        ticker = channel
        launch {
            for (tick in channel) launchTimerCheck()
        }
    }

    companion object {
        @JvmStatic
        fun startTicking(service: TimerService) = service.startTicking()
    }
}
