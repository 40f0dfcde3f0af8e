/*
 * After one tick interval, emits an OnTick with -1 for the appliance on the holder's event flow.
 */
package app.cache

import kotlinx.coroutines.delay

suspend fun cancelTimer(timerHolder: TimedCache, applianceId: String) {
    delay(timerHolder.tickMillis)
    timerHolder.events.emit(OnTick(applianceId = applianceId, timerMinutes = -1))
}
