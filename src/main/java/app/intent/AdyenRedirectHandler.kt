package app.intent

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.CoroutineContext

/**
 * Relays the redirect intents that come back from a payment's verification step (SecureActivity
 * receives them) to the checkout that waits for them. It is also the scope the relay job runs in,
 * so a redirect is handed on even after the activity that received it is gone.
 */
class AdyenRedirectHandler : IntentRelay, CoroutineScope {
    override val intentLauncher: MutableSharedFlow<Intent> = MutableSharedFlow()

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
