package app.billing.ui

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The job that LaunchAction kinds 0 and 1 launch: clears the focus, then runs the callback once
 * after a 100 ms pause, as its siblings app.refresh.DelayedCallJob, DelayedInvokeJob and
 * DelayedCallbackJob (which kinds 4 to 6 launch) do.
 */
class DelayedCallback(
    val focusManager: FocusManager,
    val onDelayed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchAction builds (its trailing continuation is the launch's). */
    constructor(focusManager: FocusManager, onDelayed: () -> Unit, continuation: kotlin.coroutines.Continuation<*>?) : this(focusManager, onDelayed)

    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
        delay(100)
        onDelayed()
    }
}
