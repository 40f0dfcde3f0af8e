package app.connectivity2

import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.seconds

/**
 * Collects the timers whose interval has elapsed and handles a tick for each of them.
 */
internal class ExpiredTimerJob(private val owner: TimerService) {

    suspend fun run() {
        // Timers due within the tolerance window are treated as expired now, so a tick slightly
        // early is not skipped until the next check.
        val checkTime = Clock.System.now()
            .plus(TICK_TOLERANCE)
        // Removing the tolerance again gives the actual check time, shifted back by the offset;
        // this is stored as each timer's new last run time.
        val tickTime = checkTime
            .minus(TICK_TOLERANCE)
            .minus(TICK_OFFSET)
        val expiredTimers = owner.timers.filter { (_, timer) ->
            val deadline = timer.lastRunTime
                .plus(timer.intervalSeconds.seconds)
            deadline <= checkTime
        }

        for (entry in expiredTimers) {
            owner.tickTimer(entry, tickTime)
        }
    }
}
