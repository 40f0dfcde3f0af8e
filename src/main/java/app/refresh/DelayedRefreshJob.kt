/*
 * Dispatches a CountryLanguage key from the current stateFlow value to cache, then clears focus,
 * waits 100 ms and calls syncer.sync(). Here the dispatch comes first, so the key reflects state
 * before the wait.
 */
package app.refresh

import app.actions2.ActionViewModel
import androidx.compose.ui.focus.FocusManager as SessionHelper
import S2.Syncer
import X6.CountryLanguage
import androidx.compose.runtime.MutableState
import app.care.debugmenu.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay
import java.time.Duration

class DelayedRefreshJob(
    val cache: ActionViewModel,
    val store: SessionHelper,
    val syncer: Syncer,
    val stateFlow: MutableState<AppState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = stateFlow.value.coreState.let { core ->
            CountryLanguage(core.countryState.country, core.languageState.language)
        }
        cache.dispatch(key)
        store.clearFocus()
        delay(Duration.ofMillis(100))
        // Skipped if the coroutine is cancelled during the delay, though the dispatch has already
        // happened.
        syncer.sync()
    }
}
