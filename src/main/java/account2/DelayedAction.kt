package account2

import androidx.compose.ui.focus.FocusManager as SessionHelper
import kotlinx.coroutines.delay

// Dismisses the owner, waits briefly, then runs the action
class DelayedAction(
    private val owner: SessionHelper,
    private val action: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form app.billing.ui.LaunchAction builds (its trailing continuation is the launch's). */
    constructor(owner: SessionHelper, action: () -> Unit, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, action)

    /** Launched in a scope: the same steps as [invoke]. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The action runs only after dismiss returns and a further 100 ms pause.
     */
    suspend operator fun invoke() {
        owner.clearFocus()
        delay(100)
        action()
    }
}
