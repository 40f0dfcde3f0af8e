/*
 * Suspending function object that only waits 100 milliseconds and ignores the scope it receives.
 */
package app.account

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay

class DelayLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(Duration.ofMillis(100L))
    }
}
