package app.intent

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes one intent to the relay's launcher flow.
 */
class SendIntentJob(
    val relay: IntentRelay,
    val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    /** The form compiled code builds it in, with the continuation of a suspend lambda (unused). */
    constructor(relay: IntentRelay, intent: Intent, continuation: Continuation<*>?) : this(relay, intent)

    /** Runs the job as the body of a launched coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * emit may suspend until collectors take the intent, so this returns only after delivery.
     */
    suspend fun run() {
        relay.intentLauncher.emit(intent)
    }
}
