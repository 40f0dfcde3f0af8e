package account2

import app.country.Country
import androidx.compose.ui.focus.FocusManager as SessionHelper
import kotlinx.coroutines.delay

// Dismisses the owner, waits briefly, then hands the event to the callback
class DelayedCallback(
    private val owner: SessionHelper,
    private val callback: (Country?) -> Unit,
    private val event: Country?
) {
    /**
     * Calls dismiss, pauses 100 ms, then calls the callback. The event may be null and is passed
     * on as is.
     */
    suspend operator fun invoke() {
        owner.clearFocus()
        delay(100)
        callback(event)
    }
}
