package app.intent

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands intents that reach an activity (a payment redirect back into the app ...) on to whoever
 * collects [intentLauncher]; [SendIntentJob] emits one.
 */
interface IntentRelay {
    val intentLauncher: MutableSharedFlow<Intent>
}
