package app.connectivity2

import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

internal class TimerService : KoinComponent, CoroutineScope {
    lateinit var ticker: ReceiveChannel<Unit>

    private val storeLazy: FlowViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FlowViewModel>()
    }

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
        if (timer.shouldSendMaxAttemptsAction(storeLazy.getState())) {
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
}
