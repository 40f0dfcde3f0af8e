/*
 * Suspends while it collects the view model's effect stream. Each effect goes to an
 * ApplianceEffectHandler built once per call from the coroutine scope, snackbar host, labels,
 * scope handle, view model and navigator.
 */
package app.settings4

import app.actions2.ActionViewModel
import app.account.ApplianceEffectHandler
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.connectivity2.LabelResolver
import androidx.navigation.Navigator
import snackbar.MessageHostState
import streams.ScopeHandle

/**
 * Collects the view model's effects with an [ApplianceEffectHandler].
 */
class LoadAppliancesTask(
    private val actionViewModel: ActionViewModel,
    private val actionHandler: ActionHandler,
    private val snackbarHostState: MessageHostState,
    private val labels: LabelResolver,
    private val stateFlow: ScopeHandle,
    private val connectivityTrigger: Navigator
) {
    /**
     * Returns only when the effect stream completes or the calling coroutine is cancelled.
     */
    suspend fun load() {
        actionViewModel.actionHandler.effects.collect(
            ApplianceEffectHandler(actionHandler, snackbarHostState, labels, stateFlow, actionViewModel, connectivityTrigger)
        )
    }
}
