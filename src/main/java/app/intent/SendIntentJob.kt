package app.intent

import android.content.Intent

/**
 * Passes one intent to the relay's launcher flow.
 */
class SendIntentJob(
    val relay: IntentRelay,
    val intent: Intent
) {
    /**
     * emit may suspend until collectors take the intent, so this returns only after delivery.
     */
    suspend fun run() {
        relay.intentLauncher.emit(intent)
    }
}
