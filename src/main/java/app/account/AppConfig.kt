package app.account

import java.time.Duration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay

/**
 * The merged coroutine body that app.account's ReloadCoroutine runs blocking between clearing the
 * focus and going back (`AppConfig(2, null)`). Kind 2 waits 100 ms, as the twin DelayedRefreshCoroutine
 * waits between the same two steps; no other kind is built.
 */
class AppConfig(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> delay(Duration.ofMillis(100L))
            else -> Unit
        }
    }
}
