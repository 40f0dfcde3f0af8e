package account2

import androidx.compose.ui.focus.FocusManager as SessionHelper
import kotlinx.coroutines.delay

// Dismisses the owner, waits briefly, then runs the action
class DelayedAction(
    private val owner: SessionHelper,
    private val action: () -> Unit
) {
    /**
     * The action runs only after dismiss returns and a further 100 ms pause.
     */
    suspend operator fun invoke() {
        owner.clearFocus()
        delay(100)
        action()
    }
}
