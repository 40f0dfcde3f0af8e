package app.provisioning5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The setup's named timers: [startTimer] sends its action on [fired] once its minutes have passed;
 * [isRunning] tells whether a timer of that name is still waiting.
 */
class TimerRegistry {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val timers = mutableMapOf<String, Job>()
    private val firedActions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The actions of the timers that ran out. */
    val fired: SharedFlow<Any> = firedActions

    @Synchronized
    fun isRunning(id: String): Boolean = timers[id]?.isActive == true

    @Synchronized
    fun startTimer(id: String, minutes: Int, action: Any) {
        timers[id]?.cancel()
        timers[id] = scope.launch {
            delay(minutes * 60_000L)
            firedActions.emit(action)
        }
    }

    @Synchronized
    fun cancelTimer(id: String) {
        timers.remove(id)?.cancel()
    }

    companion object {
        private val instance = TimerRegistry()

        @JvmStatic
        fun getInstance(): TimerRegistry = instance
    }
}
