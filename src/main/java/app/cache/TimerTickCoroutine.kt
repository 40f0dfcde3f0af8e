/*
 * Emits OnTick events 0 through 5 for an appliance: tickMillis before tick 0, then
 * firstIntervalMillis, idleTimeoutMillis after ticks 1 to 4 and cleanupIntervalMillis after tick
 * 5. It then emits -1 and cancels the job held in jobRef, if any.
 */
package app.cache

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun tickTimer(
    timerHolder: TimedCache,
    applianceId: String,
    jobRef: Ref.ObjectRef<Job?>
) {
    val range = 0..5
    var ticks = 0
    while (true) {
        if (ticks == 0) delay(timerHolder.tickMillis)
        timerHolder.events.emit(OnTick(applianceId, ticks))
        when (ticks) {
            0 -> delay(timerHolder.firstIntervalMillis)
            in 1..4 -> delay(timerHolder.idleTimeoutMillis)
            5 -> delay(timerHolder.cleanupIntervalMillis)
        }
        if (++ticks > range.last)
            break
    }
    timerHolder.events.emit(OnTick(applianceId, -1))
    jobRef.element?.cancel()
}
