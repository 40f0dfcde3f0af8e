/*
 * Clears focus, waits 100 ms, runs onDelayed, then dispatches to cache a CountryLanguage key made
 * from the current country and language in stateFlow, all as a suspend block that a coroutine
 * launch can take directly.
 */
package app.refresh

import app.actions2.ActionViewModel
import androidx.compose.ui.focus.FocusManager as SessionHelper
import X6.CountryLanguage
import androidx.compose.runtime.MutableState
import app.care.debugmenu.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay
import java.time.Duration

class CacheRefreshJob(
    val store: SessionHelper,
    val onDelayed: () -> Unit,
    val cache: ActionViewModel,
    val stateFlow: MutableState<AppState>,
) : suspend (CoroutineScope) -> Unit {
    /** The form app.refresh.DeferredLaunch builds (its trailing continuation is the launch's). */
    constructor(
        store: SessionHelper,
        onDelayed: () -> Unit,
        cache: ActionViewModel,
        stateFlow: MutableState<AppState>,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(store, onDelayed, cache, stateFlow)

    override suspend fun invoke(scope: CoroutineScope) {
        store.clearFocus()
        delay(Duration.ofMillis(100))
        onDelayed()
        // The key is read only after the delay and onDelayed, so any country or language change
        // they cause is part of the dispatched key.
        val key = stateFlow.value.coreState.let { core ->
            CountryLanguage(core.countryState.country, core.languageState.language)
        }
        cache.dispatch(key)
    }
}
