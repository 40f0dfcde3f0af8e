package app.screen2

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.tasks.flow.AutomationIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Clears the remote fields once, then shows a snackbar for every value the flow emits until the
 * scope is cancelled.
 */
internal class ApplyRemoteSettingsCoroutine(
    private val viewModel: ActionViewModel,
    private val applyService: Flow<Any?>,
    private val tasks: SnackbarController,
    private val resolver: LabelResolver,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The clear runs before collection starts, so old fields are gone before any new message
        // appears.
        viewModel.dispatch(AutomationIntent.ClearRemoteFields(isZoneStage = false))
        // Each emitted value is handed to the snackbar controller
        applyService.collect { value -> tasks.show(value, resolver) }
    }
}
