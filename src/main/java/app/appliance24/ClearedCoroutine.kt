package app.appliance24

import kotlinx.coroutines.CoroutineScope

/**
 * The cooking session's cleanup when it is cleared (launched detached, the session's scope being
 * cancelled): the time spent in the session is reported (TimeSpentSyncCoroutine). The trailing
 * continuation is the completion the compiled launcher passes (unused).
 */
class ClearedCoroutine(
    private val session: CookingSession,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimeSpentSyncCoroutine(session).invoke(scope)
    }
}
