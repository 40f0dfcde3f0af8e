package app.refresh2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

// While the scope is active, checks each of the handler's actions once every five minutes.
fun cacheExpiryCollector(handler: ActionHandler): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // The delay comes before the first check, so expiry is first checked five minutes after
        // start.
        delay(5.minutes)
        for ((_, action) in handler.actions) {
            action.checkExpiry()
        }
    }
}
