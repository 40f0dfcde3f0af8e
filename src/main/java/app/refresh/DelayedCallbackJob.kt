/*
 * Clears focus, then after a 100 ms suspension runs onDelayed, as a block a coroutine launch can
 * take directly.
 */
package app.refresh

import androidx.compose.ui.focus.FocusManager as SessionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay
import java.time.Duration

class DelayedCallbackJob(
    val store: SessionHelper,
    val onDelayed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form app.billing.ui.LaunchAction builds (its trailing continuation is the launch's). */
    constructor(store: SessionHelper, onDelayed: () -> Unit, continuation: kotlin.coroutines.Continuation<*>?) : this(store, onDelayed)

    override suspend fun invoke(scope: CoroutineScope) {
        store.clearFocus()
        // Cancelling the coroutine while it waits here ends it before onDelayed runs.
        delay(Duration.ofMillis(100))
        onDelayed()
    }
}
